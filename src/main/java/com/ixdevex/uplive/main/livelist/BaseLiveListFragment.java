/*
 * Base for tabbed live list fragments. Subclasses build the manager in onCreateView, and
 * onActivityCreated then registers on the event bus and starts loading. Hidden-state and
 * user-visibility changes both go through isResumable to call start or stop. onDestroy clears both
 * shared list caches and unregisters.
 */
package com.ixdevex.uplive.main.livelist;

import android.os.Bundle;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.ErrorLogger;
import unnamed.EventBusHub;
import unnamed.LiveListContent;
import android.support.annotation.Nullable;
import unnamed.RefreshAdapterEvent;
import org.greenrobot.eventbus.Subscribe;

public class BaseLiveListFragment extends BaseUpFragment {

    public void setFocus(boolean isFocus) {
        if (manager != null) {
            ((LiveListContent) manager.getContentView()).setFocus(isFocus);
        }
    }

    public int getListType() {
        return 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerAndLoad();
    }

    /**
     * There is no null check, so this relies on the subclass's onCreateView having set a manager
     * whose content view is a LiveListContent.
     */
    public void registerAndLoad() {
        EventBusHub.register(this);
        ((LiveListContent) manager.getContentView()).loadData(102);
    }

    public void unregisterAndClear() {
        AppConfig.hotLiveCache = null;
        AppConfig.liveListCache = null;
        EventBusHub.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAndClear();
    }

    /** 未隐藏且对用户可见 */
    @Override
    protected boolean isResumable() {
        return !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: becoming shown (hidden false) while the user hint is still false makes
        // isResumable false, so stop() runs rather than start().
        if (isResumable()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists. If no manager has been set yet, start() does
        // nothing.
        if (isResumable()) {
            start();
        } else {
            stop();
        }
    }

    public void update() {
        if (manager != null && isResumable()) {
            // Message 102 goes to the manager only while the list is resumable, so hidden or
            // off-screen tabs skip it.
            manager.sendEmptyMessage(102);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshAdapter(RefreshAdapterEvent event) {
        try {
            // The instanceof check lets a content view that is not a LiveListContent skip type-1
            // refreshes instead of failing the cast.
            if (manager != null && manager.getContentView() != null && manager.getContentView() instanceof LiveListContent && 1 == event.getType()) {
                ((LiveListContent) manager.getContentView()).refreshAdapter();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Empty hook. Subclasses add their own stopping work.
     */
    public void stop() { }

    public void start() {
        if (manager != null) {
            ((LiveListContent) manager.getContentView()).refreshAdapter();
            ((LiveListContent) manager.getContentView()).resumeList();
        }
    }
}
