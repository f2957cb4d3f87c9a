/*
 * Shows video detail content by handing view building, back handling, event handling and teardown
 * to a VideoDetailManager. The manager is created in onCreateView and kept in the inherited
 * manager field. The fragment is registered on the event bus from onCreate to onDestroy and passes
 * each VideoDetailEvent to the manager on the main thread.
 */
package com.ixdevex.uplive.video.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import android.support.annotation.Nullable;
import unnamed.VideoDetailEvent;
import org.greenrobot.eventbus.Subscribe;

public class VideoDetailFragment extends BaseUpFragment {

    public static VideoDetailFragment newInstance() {
        return new VideoDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        manager = new VideoDetailManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    public boolean canGoBack() {
        // Before a manager exists, back navigation is allowed; after that the manager decides.
        return manager == null || ((VideoDetailManager) manager).canGoBack();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no further events reach the manager while it is being
        // destroyed.
        EventBusHub.unregister(this);
        if (manager != null) {
            ((VideoDetailManager) manager).destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        EventBusHub.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoDetailEvent event) {
        if (manager != null && event != null)
            ((VideoDetailManager) manager).handle(event);
    }
}
