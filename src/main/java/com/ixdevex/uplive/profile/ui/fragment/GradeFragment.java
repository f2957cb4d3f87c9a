/*
 * A ProfileRecordFragment manager renders the grade page, and kind() returns KIND_GRADE.
 * RecordFragment and VipGradeFragment use managers of the same class, so this value is what
 * separates this page from theirs.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.ProfileRecordFragment;
import unnamed.ProfileRecordView;

/**
 * The user's grade and experience.
 */
public class GradeFragment extends PageFragment {

    public static GradeFragment newInstance() {
        return new GradeFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new ProfileRecordFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return ProfileRecordView.KIND_GRADE;
    }
}
