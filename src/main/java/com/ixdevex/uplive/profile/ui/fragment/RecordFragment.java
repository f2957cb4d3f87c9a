/*
 * Full record page: it uses the same ProfileRecordFragment manager as GradeFragment and
 * VipGradeFragment, but does not override kind(), so it reports PageFragment's default 0.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.ProfileRecordFragment;

/**
 * The user's record: grades, counts, diamonds and U-coins.
 */
public class RecordFragment extends PageFragment {

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new ProfileRecordFragment(this, inflater, container);
    }
}
