/*
 * Holds the home tab container. onCreateView builds a LiveListManager, and the fragment joins the
 * event bus in onActivityCreated and leaves it in onDestroy. Bus events switch the selected tab,
 * set or clear the follow tab badge, and show or hide the back-to-top button. refreshList lets
 * callers reload the current page directly.
 */
package com.ixdevex.uplive.main.livelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackTopEvent;
import unnamed.ErrorLogger;
import unnamed.EventBusHub;
import unnamed.LiveListContentPage;
import unnamed.LiveListManager;
import unnamed.LiveListUpdateEvent;
import unnamed.MainTabEvent;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页tab容器布局
 */
public class LiveListFragment extends BaseUpFragment {

    public static LiveListFragment newInstance() {
        return new LiveListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new LiveListManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusHub.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible resumes the manager; becoming hidden does nothing here.
        if (!hidden) {
            if (manager != null) {
                manager.onResume();
            }
        }
    }

    /** 直播列表切换到对应的Tab */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainUpdateTab(MainTabEvent event) {
        try {
            // The tab from the event is passed on as given, and any exception from setTab is
            // logged.
            if (manager != null && event != null) {
                ((LiveListManager) manager).setTab(event.getTab());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /** 关注tab红点 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateBadge(LiveListUpdateEvent event) {
        try {
            if (manager != null && event != null) {
                // TextUtils.isEmpty treats both a null and an empty type as no type. Any type
                // other than the two below leaves the badge unchanged.
                if (!TextUtils.isEmpty(event.getType())) {
                    if (event.getType().equals("LIVE_LIST_FOCUS_NEW")) {
                        ((LiveListManager) manager).setFocusBadge(true);
                    } else if (event.getType().equals("LIVE_LIST_FOCUS_EMPTY")) {
                        ((LiveListManager) manager).setFocusBadge(false);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /** 回到顶部按钮 从可见到不可见，或者从不可见到可见 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackTopEvent(BackTopEvent event) {
        if (manager == null || event == null) {
            return;
        }
        // Only type 1 changes the button, and isShow() gives its new visibility.
        if (1 == event.getType()) {
            ((LiveListContentPage) manager.getContentView()).setBackTopVisible(event.isShow());
        }
    }

    /** 刷新列表 */
    public void refreshList() {
        // Does nothing until onCreateView has created the manager.
        if (manager != null) {
            ((LiveListContentPage) manager.getContentView()).refreshList();
        }
    }
}
