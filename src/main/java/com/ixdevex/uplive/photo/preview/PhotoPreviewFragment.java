/*
 * A fragment whose view is built by a PhotoPreviewManager. It listens on the event bus from
 * onCreate to onDestroy and, on the main thread, sends each PhotoPreviewEvent to that manager's
 * preview holder.
 */
package com.ixdevex.uplive.photo.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import android.support.annotation.Nullable;
import unnamed.PhotoPreviewManager;
import unnamed.PhotoPreviewEvent;
import org.greenrobot.eventbus.Subscribe;

public class PhotoPreviewFragment extends BaseUpFragment {
    /**
     * Assigned in onCreateView; the hosting activity reads it on back press.
     */
    PhotoPreviewManager contentHolder;

    public static PhotoPreviewFragment newInstance() {
        return new PhotoPreviewFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHub.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentHolder = new PhotoPreviewManager(this, inflater, container);
        return contentHolder.getContentView().getView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoPreviewEvent event) {
        // Registration starts in onCreate, but contentHolder is only set in onCreateView, so this
        // handler expects the view to exist already.
        contentHolder.getPreviewHolder().handleEvent();
    }
}
