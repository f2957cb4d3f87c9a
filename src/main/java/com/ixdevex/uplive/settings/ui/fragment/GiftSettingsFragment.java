/*
 * Gift settings page that reuses SwitchSettingsManager, the same class
 * NotificationSettingsFragment uses; the two pages differ only in the key and label arrays passed
 * in.
 */
package com.ixdevex.uplive.settings.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.SwitchSettingsManager;

/**
 * The gift settings, kept on the server.
 */
public class GiftSettingsFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The key and its label sit at the same index, as they do in NotificationSettingsFragment.
        manager = new SwitchSettingsManager(this, inflater, container,
                new String[]{"gift_anonymous"}, new int[]{R.string.gift_anonymous});
        return manager.getContentView().getView();
    }
}
