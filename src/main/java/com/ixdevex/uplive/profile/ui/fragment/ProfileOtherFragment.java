package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.ProfileOtherManager;

/**
 * Another user's profile, or the user's own (ProfileActivity, extra "uid").
 */
public class ProfileOtherFragment extends PageFragment {

    public static ProfileOtherFragment newInstance() {
        return new ProfileOtherFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new ProfileOtherManager(this, inflater, container);
    }

    /** Nothing on the page takes a back press, so the activity finishes. */
    public boolean handleBackPress() {
        return false;
    }
}
