/*
 * Manages a paged user list with bulk and single removal. Message 100 loads the page in msg.obj
 * through UserListPresenter, 101 hands the loaded list to the view, and MSG_EMPTY or 10000 show an
 * empty or network error and end the view's loading. MSG_RELEASE_ALL shows loading and calls
 * releaseAll. MSG_RELEASED_ALL clears the view with a success toast, MSG_EDIT_FAILED shows a
 * failure toast, and MSG_REMOVED reloads the list through refreshData.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

import java.util.List;

/**
 *
 * 用户列表fragment
 */
public class UserListFragment extends ComponentManager {

    public static final int MSG_EMPTY = 104; //空数据
    public static final int MSG_RELEASE_ALL = 105; //释放所有黑名单
    public static final int MSG_RELEASED_ALL = 106; //释放所有黑名单成功
    public static final int MSG_EDIT_FAILED = 107; //解除黑名单请求结束
    public static final int MSG_REMOVED = 108; //黑名单成功移除列表

    private UserListView view;
    private UserListPresenter presenter;

    public UserListFragment(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        presenter = new UserListPresenter(this);
        view = new UserListView(this, inflater, viewGroup);
        // contentView is set directly, without attachView, and getContentView returns it.
        contentView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100://刷新黑名单
                // msg.obj must be an Integer page number; a null fails the unboxing cast.
                presenter.loadPage((Integer) msg.obj);
                break;
            case 101://拉取黑名单列表成功
                view.setData((List) msg.obj);
                break;
            case MSG_EMPTY://空数据
                view.showEmptyError();
                view.finishLoading();
                break;
            case MSG_RELEASE_ALL://释放所有黑名单确认
                showLoading();
                presenter.releaseAll();
                break;
            case MSG_RELEASED_ALL://释放所有黑名单成功
                hideLoading();
                showToast(R.string.friend_clean_success);
                view.clear();
                break;
            case MSG_EDIT_FAILED://解除黑名单失败
                hideLoading();
                showToast(R.string.toast_no);
                break;
            case MSG_REMOVED://解除黑名单成功
                hideLoading();
                // After a single removal, the whole list is reloaded instead of the row being
                // dropped locally.
                refreshData();
                break;
            case 10000://网络错误
                view.showNetError();
                view.finishLoading();
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
