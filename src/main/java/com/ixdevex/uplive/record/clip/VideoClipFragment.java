/*
 * Builds the cropping view by handing the inflater and container to a VideoClipManager, which the
 * fragment keeps in its inherited manager field and whose content view is returned.
 */
package com.ixdevex.uplive.record.clip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.VideoClipManager;

/**
 * 视频裁剪
 */

public class VideoClipFragment extends BaseUpFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The manager must exist before getContentView is read on the next line.
        manager = new VideoClipManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
