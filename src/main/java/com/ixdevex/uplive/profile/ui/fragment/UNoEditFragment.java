package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.LiveCodeEditFragment;
import unnamed.LiveCodeEditView;

/**
 * Sets the UpLive code.
 */
public class UNoEditFragment extends PageFragment {

    public static UNoEditFragment newInstance() {
        return new UNoEditFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new LiveCodeEditFragment(this, inflater, container);
    }

    /** While the code has unsaved changes, back asks whether to save them. */
    public boolean isUpdate() {
        return askToSave(LiveCodeEditView.dirty);
    }
}
