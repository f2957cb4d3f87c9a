/*
 * Runs the user search screen for rank cloaking. The ids of already cloaked hosts come from the
 * intent extra "hostIds", and searches (102 with a page in arg1, 10080 starting at page 1) go to
 * RankCloakingPresenter. A 10081 reply turns each FollowUserModel into a RankCloakingUserModel,
 * flagged as cloaked when its uid is in that set. The manager registers on the event bus in the
 * constructor and unregisters in onDestroy. onRankCloakingSetEvent keeps the set current, so later
 * searches show the new state.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.RankCloakingUserModel;
import com.ixdevex.uplive.model.user.FollowUserModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankCloakingSearchManager extends ComponentManager {

    /**
     * Used as a message code in handleMessage, where it finishes the activity.
     */
    public static final int RESULT_CODE_SAVE = 100500;

    private RankCloakingView view;
    private RankCloakingPresenter rankPresenter;
    private Set<Long> hostIds;
    private RankCloakingEventHandler eventHandler;

    public RankCloakingSearchManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        // If the extra is missing, hostIds is null, and the contains, add and remove calls below
        // throw NullPointerException.
        hostIds = (HashSet<Long>) activity.getIntent().getSerializableExtra("hostIds");
        rankPresenter = new RankCloakingPresenter(this);
        eventHandler = new RankCloakingEventHandler(this);
        view = new RankCloakingView(this, inflater, viewGroup);
        // The view is assigned to contentView directly rather than through attachView, and
        // getContentView returns that field.
        contentView = view;

        // This registration must be balanced by unregister in onDestroy, or the manager keeps
        // receiving events after the screen is gone.
        EventBusHub.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //请求搜索用户
            case 102:
                view.setRefreshing(true);
                // msg.obj is the query and arg1 the page. This path uses the refresh spinner,
                // while 10080 uses the loading state.
                rankPresenter.search((String) msg.obj, msg.arg1);
                break;
            //搜索好友
            case 10080:
                showLoading();
                rankPresenter.search((String) msg.obj, 1);
                break;
            //搜索成功
            case 10081:
                hideLoading();
                view.setRefreshing(false);

                List<FollowUserModel> searchList = (List<FollowUserModel>) msg.obj;
                List<RankCloakingUserModel> rankCloakingList = new ArrayList<>();
                for (FollowUserModel model : searchList) {
                    RankCloakingUserModel user = new RankCloakingUserModel();
                    // Membership in hostIds is the only source of the cloaked flag; other users
                    // keep the model's default.
                    if (hostIds.contains(model.getUid())) {
                        user.setCloaked(true);
                    }
                    user.setUid(model.getUid());
                    user.setAvatar(model.getAvatar());
                    user.setUsername(model.getUsername());
                    user.setGender(model.getGender());
                    user.setSignature(model.getSignature());
                    user.setOfficialAuth(model.getOfficialAuth());
                    user.setQualityAuth(model.getQualityAuth());
                    user.setUpliveCode(model.getUpliveCode());
                    rankCloakingList.add(user);
                }
                view.setData(rankCloakingList);
                break;
            //搜索失败
            case 10082:
                hideLoading();
                view.setRefreshing(false);
                view.showSearchError(false);
                break;
            //搜索失败
            case 10083:
                hideLoading();
                // Unlike 10082, this branch passes true and leaves the refresh spinner as it is.
                view.showSearchError(true);
                break;
            //弹出提示，确认、取消或关闭后结束页面
            case 200501:
                // Confirm, cancel and dismiss are all wired to activity.finish(), so every way of
                // closing this dialog ends the page.
                AlertDialog dialog = new AlertDialogBuilder(getActivity())
                        .buildDialog(
                                null,
                                activity.getString(R.string.rank_cloaking_cancel),
                                true
                        );
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        activity.finish();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        activity.finish();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        activity.finish();
                    }
                });
                dialog.show();
                break;
            case RESULT_CODE_SAVE:
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return contentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankCloakingSetEvent(RankCloakingSetEvent event) {
        // Status 1 adds the uid to hostIds and any other value removes it, so a later 10081 result
        // marks this user correctly.
        eventHandler.updateCloakingStatus(event.uid, event.status);
        if (event.status == 1) {
            hostIds.add(event.uid);
        } else {
            hostIds.remove(event.uid);
        }
        // The result 301 is set on every cloaking change, whatever the status.
        activity.setResult(301);
        showLoading();
    }
}
