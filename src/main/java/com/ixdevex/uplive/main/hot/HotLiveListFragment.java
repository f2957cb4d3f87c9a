/*
 * Shows the main hot live list, taking registration, the first load and visibility handling from
 * BaseLiveListFragment. start and stop extend the base versions by resuming or stopping the
 * HotLiveListManager. onStop forces stop() when the fragment leaves the screen. Bus handlers patch
 * a clicked item, toggle the new-user guide, hide it when a type-0 live show ends and reload the
 * list, each logging failures rather than throwing.
 */
package com.ixdevex.uplive.main.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.main.livelist.BaseLiveListFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindAccountHelper;
import unnamed.ErrorLogger;
import unnamed.HotLiveListContent;
import unnamed.HotLiveListManager;
import unnamed.LiveListRefreshEvent;
import unnamed.LiveListUpdateEvent;
import unnamed.LiveShowFinishEvent;
import android.support.annotation.Nullable;
import unnamed.ShowGuideEvent;
import org.greenrobot.eventbus.Subscribe;

public class HotLiveListFragment extends BaseLiveListFragment {

    public static HotLiveListFragment newInstance() {
        return new HotLiveListFragment();
    }

    @Override
    public int getListType() {
        // Returns the same 0 as the base class.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new HotLiveListManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void stop() {
        // The base stop() is empty, so the manager's onStop is the only work done here.
        super.stop();
        if (manager != null) {
            ((HotLiveListManager) manager).onStop();
        }
    }

    @Override
    public void start() {
        // super.start() refreshes the adapter and resumes the list before the manager itself
        // resumes.
        super.start();
        if (manager != null) {
            manager.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ErrorLogger.log("livelist", "onstop");
        // Besides this, stop() is only reached through the base class's hidden-state and
        // visibility callbacks, so leaving the screen without either of those still stops the
        // list.
        stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateHotLive(LiveListUpdateEvent event) {
        try {
            if (manager != null) {
                if (event.getLiveModel() != null) {
                    // Only the hot-click type patches an item. Other types, such as the follow
                    // click handled elsewhere, are ignored.
                    if (event.getType().equals("e_explore_hot_click")) {
                        ((HotLiveListContent) manager.getContentView()).updateItem(event.getLiveModel());
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowNewUserGuide(ShowGuideEvent event) {
        try {
            if (manager != null) {
                ((HotLiveListContent) manager.getContentView()).setShowGuide(event.isShowGuide());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveShowFinish(LiveShowFinishEvent event) {
        try {
            // The bind dialog is dismissed for every finished live show, before and regardless of
            // the manager and type checks.
            BindAccountHelper.dismissBindDialog();
            if (manager != null && event != null && event.getType() == 0) {
                ((HotLiveListContent) manager.getContentView()).setShowGuide(false);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveListRefreshEvent event) {
        try {
            if (manager != null && manager.getContentView() != null) {
                ((HotLiveListContent) manager.getContentView()).refreshLiveList();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
