package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.NickEditManager;
import unnamed.NickEditView;

/**
 * Edits the nickname.
 */
public class NickEditFragment extends PageFragment {

    public static NickEditFragment newInstance() {
        return new NickEditFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new NickEditManager(this, inflater, container);
    }

    /** While the nickname has unsaved changes, back asks whether to save them. */
    public boolean isUpdate() {
        return askToSave(NickEditView.dirty);
    }
}
