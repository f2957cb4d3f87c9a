/*
 * Builds the video topic list screen through a VideoTopicListManager and, once the activity
 * exists, sets request code 102 on the manager's VideoTopicListView, the same code
 * SelectTopicFragment uses.
 */
package com.ixdevex.uplive.video.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.VideoTopicListManager;
import unnamed.VideoTopicListView;

public class VideoTopicListFragment extends BaseUpFragment {

    public static VideoTopicListFragment newInstance() {
        return new VideoTopicListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        manager = new VideoTopicListManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView has created the manager, so the cast view is available; the
        // request code is set on every activity creation, including after recreation.
        super.onActivityCreated(savedInstanceState);
        ((VideoTopicListView) manager.getContentView()).setRequestCode(102);
    }

}
