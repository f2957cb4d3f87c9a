/*
 * Discover-screen list fragment of list type 3 whose view and stop and resume handling come from a
 * DiscoverLiveListManager. It forwards the data of HotLiveEvent posts to the list delegate when
 * the event type matches.
 */
package com.ixdevex.uplive.main.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.main.livelist.BaseLiveListFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DiscoverLiveListDelegate;
import unnamed.DiscoverLiveListManager;
import unnamed.ErrorLogger;
import unnamed.HotLiveEvent;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

public class DiscoverLiveListFragment extends BaseLiveListFragment {

    public static DiscoverLiveListFragment newInstance() {
        return new DiscoverLiveListFragment();
    }

    @Override
    public int getListType() {
        return 3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.manager = new DiscoverLiveListManager(this, inflater, container);
        return this.manager.getContentView().getView();
    }

    /**
     * Runs the base stop first, then tells the manager; onStop below also calls this method.
     */
    @Override
    public void stop() {
        super.stop();
        if (this.manager != null) {
            ((DiscoverLiveListManager) this.manager).onStop();
        }
    }

    @Override
    public void start() {
        super.start();
        if (this.manager != null) {
            this.manager.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateHotLive(HotLiveEvent event) {
        try {
            // Only events typed e_explore_new_click that carry data are applied. A null event or
            // null type throws a NullPointerException, which the catch logs instead of letting it
            // reach the event bus.
            if (manager != null && event.getData() != null && event.getType().equals("e_explore_new_click")) {
                ((DiscoverLiveListDelegate) manager.getContentView()).updateHotLive(event.getData());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
