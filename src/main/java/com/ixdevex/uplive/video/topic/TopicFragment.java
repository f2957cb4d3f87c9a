/*
 * Shows the topic screen through a TopicManager whose TopicView is updated from the event bus. The
 * fragment registers in onCreate and unregisters in onDestroy. Selected-topic events update the
 * view's selection, and topic-list events hand the new list to the view; both are delivered on the
 * main thread.
 */
package com.ixdevex.uplive.video.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import android.support.annotation.Nullable;
import unnamed.TopicSelectedEvent;
import unnamed.TopicListEvent;
import unnamed.TopicManager;
import unnamed.TopicView;
import org.greenrobot.eventbus.Subscribe;

public class TopicFragment extends BaseUpFragment {

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        manager = new TopicManager(this, inflater, container);
        return manager.getContentView().getView();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicSelectedEvent event) {
        // Events flagged as publish are ignored here, as are events without a topic, so only
        // non-publish selections reach the view.
        if (manager != null && manager.getContentView() != null && event.getTopic() != null && !event.isPublish())
            ((TopicView) manager.getContentView()).onTopicSelected(event.getTopic());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicListEvent event) {
        // A null list is skipped, but an empty list is still passed to the view.
        if (manager != null && manager.getContentView() != null && event != null && event.getTopics() != null)
            ((TopicView) manager.getContentView()).onTopicsUpdated(event.getTopics());
    }

}
