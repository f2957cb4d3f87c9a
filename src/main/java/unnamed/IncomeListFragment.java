/*
 * Drives a paged income list. The constructor shows the loading state and asks IncomePresenter for
 * page 1, and handleMessage routes both view requests and presenter replies. Pull-to-refresh (102)
 * reloads page 1 and load-more (103) loads the page number carried in msg.obj. Replies 10070,
 * 10071 and 10000 all hide loading and stop the refresh spinner before showing data, an empty
 * state or a network error.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

public class IncomeListFragment extends ComponentManager {

    private IncomeListView view;
    private IncomePresenter presenter;

    public IncomeListFragment(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        view = new IncomeListView(this, inflater, viewGroup);
        presenter = new IncomePresenter(this);
        attachView(view);
        showLoading();
        presenter.loadIncomeList(1, true);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //下拉刷新
            case 102:
                view.setRefreshing(true);
                // Refresh passes false as the second argument, while the first load and load-more
                // pass true.
                presenter.loadIncomeList(1, false);
                break;
            //加载更多
            case 103:
                view.setRefreshing(true);
                // msg.obj must be an Integer page number; a null or a non-Integer object fails the
                // unboxing cast.
                presenter.loadIncomeList((Integer) msg.obj, true);
                break;
            //获取Ucoin列表数据成功
            case 10070:
                hideLoading();
                view.setRefreshing(false);
                view.setData((IncomeListModel) msg.obj, msg.arg1 == 1);
                break;
            //下拉刷新成功但是没有数据
            case 10071:
                hideLoading();
                view.setRefreshing(false);
                view.showEmptyError();
                break;
            case 10000:
                hideLoading();
                view.setRefreshing(false);
                view.showNetError();
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return view;
    }

}
