/*
 * Notification settings page on the shared SwitchSettingsManager, which is given two setting keys
 * along with their label strings.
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
 * The notification settings, kept on the server.
 */
public class NotificationSettingsFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keys and labels pair by position: "live_notice" with notice_live and "message_notice"
        // with notice_message. Adding a switch means adding to both arrays at the same index.
        manager = new SwitchSettingsManager(this, inflater, container,
                new String[]{"live_notice", "message_notice"}, new int[]{R.string.notice_live, R.string.notice_message});
        return manager.getContentView().getView();
    }
}
