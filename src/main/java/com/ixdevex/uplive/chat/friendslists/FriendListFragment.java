/*
 * Friend list tab that can also run standalone inside FriendListActivity. Its FriendListManager is
 * built in onCreateView with the standalone flag and supplies the view. Once the activity exists,
 * the content view is asked for data. FriendListEvent and UserInfoUpdateEvent events about friends
 * posted on EventBusHub reload the friends. isResumable requires the fragment to be both shown and
 * visible to the user, and becoming so through onHiddenChanged or setUserVisibleHint calls
 * onResume directly. In standalone mode, a DestroyEvent finishes the host activity.
 */
package com.ixdevex.uplive.chat.friendslists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.chat.model.event.FriendListEvent;
import com.ixdevex.uplive.chat.model.event.UserInfoUpdateEvent;
import com.ixdevex.uplive.chat.model.event.VipCustomerServiceEvent;
import com.ixdevex.uplive.chat.nc.BaseNotificationCenterFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.DestroyEvent;
import unnamed.EventBusHub;
import unnamed.FriendListContentView;
import unnamed.FriendListManager;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

public class FriendListFragment extends BaseNotificationCenterFragment {

    /**
     * Defaults to false; only newStandaloneInstance sets it, through the arguments.
     */
    private boolean standalone = false;

    @Override public int getTitleId() {
        return R.string.friend_list_title;
    }

    public static FriendListFragment newStandaloneInstance() {
        FriendListFragment f = new FriendListFragment();
        // standalone is kept as an argument, so a fragment recreated by the system keeps it.
        Bundle args = new Bundle();
        args.putBoolean("standalone", true);
        f.setArguments(args);
        return f;
    }

    @Nullable @Override public View onCreateView(final LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is read before the manager is made, because the manager reads it at creation.
        standalone = getArguments() != null && getArguments().getBoolean("standalone");
        manager = new FriendListManager(this, inflater, container, standalone);
        EventBusHub.register(this);
        return manager.getContentView().getView();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (manager != null) {
            ((FriendListContentView) manager.getContentView()).requestData(102);
        }

    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddFriend(FriendListEvent event) {
        // Passes the current visibility state from isResumable to the manager along with the
        // reload.
        if (manager != null) {
            ((FriendListManager) manager).loadFriends(isResumable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddFriend(UserInfoUpdateEvent event) {
        // Reloads only for events about a user that AppConfig lists as a friend; updates with no
        // user or uid are ignored.
        if (manager != null
            && event.getUserInfo() != null
            && event.getUserInfo().getUid() != null
            && AppConfig.isFriend(event.getUserInfo().getUid())) {
            ((FriendListManager) manager).loadFriends(isResumable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDestroy(DestroyEvent event) {
        if (manager != null
            && event != null
            && standalone) {
            // Only the standalone copy closes its activity; an embedded tab ignores the event.
            getActivity().finish();
        }
    }

    @Override
    protected boolean isResumable() {
        // For example, a fragment that is not hidden but whose user-visible hint is false is not
        // resumable.
        return !isHidden() && getUserVisibleHint();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumable()) {
            // Calling onResume directly re-runs the resume forwarding each time the fragment
            // becomes shown.
            onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumable()) {
            onResume();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipCustomerServiceEvent vipCustomerServiceEvent) {

        if (manager != null && manager.getContentView() != null) {
            ((FriendListContentView) manager.getContentView()).updateVipCustomerService();
        }
    }
}
