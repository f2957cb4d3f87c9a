/*
 * Builds the playback view through a RecordPlaybackManager stored in the inherited manager field,
 * and returns that manager's content view as the fragment's root.
 */
package com.ixdevex.uplive.record.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.RecordPlaybackManager;

/**
 * ViewPlayback
 */

public class RecordPlaybackFragment extends BaseUpFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new manager is created on every view creation, replacing any earlier one.
        manager = new RecordPlaybackManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
