/*
 * Builds the topic selection screen through a SelectTopicManager and, once the activity exists,
 * sets request code 102 on the manager's SelectTopicView.
 */
package com.ixdevex.uplive.video.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.SelectTopicManager;
import unnamed.SelectTopicView;

public class SelectTopicFragment extends BaseUpFragment {

    public static SelectTopicFragment newInstance() {
        return new SelectTopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        manager = new SelectTopicManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so the manager and its view already exist when the request
        // code is set.
        super.onActivityCreated(savedInstanceState);
        ((SelectTopicView) manager.getContentView()).setRequestCode(102);
    }

}
