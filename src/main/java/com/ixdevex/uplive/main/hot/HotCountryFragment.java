/*
 * Shows the country label screen. onCreateView builds a HotCountryManager and returns its content
 * view, and the fragment listens on the event bus from onCreate until onDestroy. A
 * LanguageLabelEvent whose label type is COUNTRY makes the content re-read its countries on the
 * main thread.
 */
package com.ixdevex.uplive.main.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import unnamed.HotCountryContent;
import unnamed.HotCountryManager;
import unnamed.LanguageLabelEvent;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

/** 国家标签 */
public class HotCountryFragment extends BaseUpFragment {

    public static HotCountryFragment newInstance() {
        return new HotCountryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens in onCreate, before this runs, so onEvent has to guard against a
        // manager that has not been built yet.
        manager = new HotCountryManager(this, inflater, container);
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
    public void onEvent(LanguageLabelEvent event) {
        // Events with no label type, or with any type other than COUNTRY, are ignored. The cast
        // assumes the manager's content view is a HotCountryContent.
        if (manager != null && event != null && event.getLabelType() != null) {
            if (event.getLabelType() == LanguageLabelModel.LabelType.COUNTRY) {
                ((HotCountryContent) manager.getContentView()).refreshCountries();
            }
        }
    }
}
