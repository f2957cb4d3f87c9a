/*
 * The profile edit page is a plain PageFragment: it leaves kind() at the default 0 and lets a
 * ProfileEditManager build and own the whole view.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.ProfileEditManager;

/**
 * Edit profile: the nickname, signature and UpLive code.
 */
public class ProfileEditFragment extends PageFragment {

    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new ProfileEditManager(this, inflater, container);
    }
}
