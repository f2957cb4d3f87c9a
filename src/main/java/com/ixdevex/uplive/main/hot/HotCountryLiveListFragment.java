/*
 * Shows the live list for a country tag. onCreateView builds a HotCountryLiveListManager, and
 * onActivityCreated joins the event bus and starts the first load. Follow-click updates patch one
 * item and type-1 refresh events redraw the adapter, both on the main thread. onDestroy drops the
 * shared live list cache and leaves the bus.
 */
package com.ixdevex.uplive.main.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.ErrorLogger;
import unnamed.EventBusHub;
import unnamed.HotCountryLiveListContent;
import unnamed.HotCountryLiveListManager;
import unnamed.LiveListUpdateEvent;
import android.support.annotation.Nullable;
import unnamed.RefreshAdapterEvent;
import unnamed.LiveListContent;
import org.greenrobot.eventbus.Subscribe;

/** 国家标签列表 */
public class HotCountryLiveListFragment extends BaseUpFragment {
    public static HotCountryLiveListFragment newInstance() {
        return new HotCountryLiveListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new HotCountryLiveListManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes after super and before loading, and relies on onCreateView having set
        // the manager. 102 is the same load code the other live list fragments pass.
        EventBusHub.register(this);
        ((HotCountryLiveListContent) manager.getContentView()).loadData(102);
    }

    @Override
    public void onDestroy() {
        // The static cache is cleared before super.onDestroy, so anything reading
        // AppConfig.liveListCache afterwards finds null.
        AppConfig.liveListCache = null;
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateFocusLive(LiveListUpdateEvent event) {
        try {
            if (manager != null && event != null && event.getLiveModel() != null) {
                // Only the follow-click type updates an item. A null type throws here and, like
                // any other failure in this handler, is logged by the catch instead of reaching
                // the bus.
                if (event.getType().equals("e_explore_follow_click")) {
                    ((HotCountryLiveListContent) manager.getContentView()).updateItem(event.getLiveModel());
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshAdapter(RefreshAdapterEvent event) {
        try {
            // The cast here is to LiveListContent rather than HotCountryLiveListContent. If it
            // fails, the catch logs the exception.
            if (manager != null && 1 == event.getType()) {
                ((LiveListContent) manager.getContentView()).refreshAdapter();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
