/*
 * Shows one tab of a ranking list. The constructor picks the view from the RankTypeModel:
 * GuardianRankView for a typed guardian rank, RankListTypedView for other typed ranks, and
 * RankListView otherwise. Refresh (102) and load-more (103) both go through loadRankPage to
 * RankPresenter.loadRankList. Replies 13002, 13003 and 10000 stop the spinner and show the list,
 * an empty state or a network error. updateRankType either reloads at once or defers the reload
 * until resumePendingLoad is called.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.model.mall.RankTypeModel;
import com.ixdevex.uplive.profile.manager.RankListManager;

public class RankTabFragment extends ComponentManager {

    private RankListView content; //榜单列表view
    private RankPresenter presenter;

    private RankTypeModel rankType;  //榜单的类型
    private boolean pendingRefresh = false;
    private String rankTypeKey;

    public RankTabFragment(BaseUpFragment fragment, LayoutInflater inflater, ViewGroup viewGroup, RankTypeModel rankType, String rankTypeKey) {
        super(fragment, inflater, viewGroup);
        this.rankType = rankType;
        this.rankTypeKey = rankTypeKey;
        if (rankType.isTyped()) {
            // Compares the model's rank type string with the enum constant's toString(); a null
            // getRankType() throws here.
            if (rankType.getRankType().equals(RankListManager.RankType.GUARDIAN.toString())) {
                content = new GuardianRankView(this, inflater, viewGroup, rankType);
            } else {
                content = new RankListTypedView(this, inflater, viewGroup, rankType, rankTypeKey);
            }
        } else {
            content = new RankListView(this, inflater, viewGroup, rankType, rankTypeKey);
        }
        presenter = new RankPresenter(this);
        // Typed ranks load 3 entries per page and untyped ranks 20.
        presenter.setPageSize(rankType.isTyped() ? 3 : 20);
        attachView(content);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //刷新榜单
            case 102:
                content.setRefreshing(true);
                // Only refresh turns load-more back on; the 103 branch leaves that setting as it
                // is.
                content.setLoadMoreEnabled(true);
                loadRankPage(1);
                break;
            //加载更多
            case 103:
                content.setRefreshing(true);
                // msg.obj must hold the Integer page number.
                loadRankPage((Integer) msg.obj);
                break;
            //榜单列表初始化成功
            case 13002:
                content.setRefreshing(false);
                content.showRankList((GameRankModel) msg.obj, msg.arg1);
                break;
            //榜单列表初始化失败
            case 13003:
                content.setRefreshing(false);
                content.showEmptyError();
                break;
            //网络错误
            case 10000:
                content.setRefreshing(false);
                content.showNetError();
                break;
        }
    }

    private void loadRankPage(int page) {
        presenter.loadRankList(page, rankType, rankTypeKey);
    }

    @Override
    public ContentView getContentView() {
        return content;
    }

    /**
     * 重新onResume的时候执行
     */
    @Override
    public void onResume() {
        super.onResume();
        if (content != null) {
            content.onResume();
        }
    }

    /**
     * Forwards the stop to the content view; unlike onResume, it calls no super method.
     */
    public void onStop() {
        if (content != null) {
            content.onStop();
        }
    }

    /**
     * The new date type is written to the shared rankType at once, so any later page load uses it.
     * With refreshNow, the pending flag is cleared, the view is reset and a page-1 refresh is
     * queued. Otherwise only the flag is set.
     */
    public void updateRankType(String rankDateType, boolean refreshNow) {
        rankType.setDateType(rankDateType);
        if (refreshNow) {
            pendingRefresh = false;
            content.reset();
            sendEmptyMessage(102);
        } else {
            pendingRefresh = true;
        }
    }

    /**
     * Runs the deferred refresh at most once: the flag is cleared first, so a second call without
     * another updateRankType does nothing.
     */
    public void resumePendingLoad() {
        if (pendingRefresh) {
            pendingRefresh = false;
            content.reset();
            sendEmptyMessage(102);
        }
    }
}
