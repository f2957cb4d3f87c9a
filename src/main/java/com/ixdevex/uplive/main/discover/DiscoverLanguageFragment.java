/*
 * Lists language labels through a DiscoverLanguageManager and refreshes them when a
 * LanguageLabelEvent of type LABEL arrives on the event bus. The fragment is subscribed from
 * onCreate until onDestroy, so events can arrive before its view exists.
 */
package com.ixdevex.uplive.main.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DiscoverLanguageDelegate;
import unnamed.DiscoverLanguageManager;
import unnamed.EventBusHub;
import unnamed.LanguageLabelEvent;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

public class DiscoverLanguageFragment extends BaseUpFragment {
    public static DiscoverLanguageFragment newInstance() {
        return new DiscoverLanguageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.manager = new DiscoverLanguageManager(this, inflater, container);
        return this.manager.getContentView().getView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, which spans the whole fragment
        // lifetime rather than just its view.
        EventBusHub.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the labels can be refreshed directly. Events
     * with a null manager, event or label type are ignored, as are events of any other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageLabelEvent event) {
        if (this.manager != null && event != null && event.getLabelType() != null &&
                event.getLabelType() == LanguageLabelModel.LabelType.LABEL) {
            ((DiscoverLanguageDelegate) this.manager.getContentView()).refreshLabels();
        }
    }
}
