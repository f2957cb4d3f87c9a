package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.SignatureEditFragment;
import unnamed.SignatureEditView;

/**
 * Edits the signature.
 */
public class SignEditFragment extends PageFragment {

    public static SignEditFragment newInstance() {
        return new SignEditFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new SignatureEditFragment(this, inflater, container);
    }

    /** While the signature has unsaved changes, back asks whether to save them. */
    public boolean isUpdate() {
        return askToSave(SignatureEditView.dirty);
    }
}
