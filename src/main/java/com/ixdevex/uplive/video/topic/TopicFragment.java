package com.ixdevex.uplive.video.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import unnamed.Nullable;
import unnamed.TopicSelectedEvent;
import unnamed.TopicListEvent;
import unnamed.TopicManager;
import unnamed.TopicView;
import unnamed.Subscribe;

public class TopicFragment extends BaseUpFragment {

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        manager = new TopicManager(this, inflater, container);
        return manager.getDelegate().getView();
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
        if (manager != null && manager.getDelegate() != null && event.getTopic() != null && !event.isPublish())
            ((TopicView) manager.getDelegate()).onTopicSelected(event.getTopic());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicListEvent event) {
        if (manager != null && manager.getDelegate() != null && event != null && event.getTopics() != null)
            ((TopicView) manager.getDelegate()).onTopicsUpdated(event.getTopics());
    }

}
