/*
 * VIP grade page: it shares ProfileRecordFragment with GradeFragment and RecordFragment, and
 * returning ProfileRecordView.KIND_VIP from kind() is the only thing that sets it apart.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.ProfileRecordFragment;
import unnamed.ProfileRecordView;

/**
 * The user's VIP grade and the diamonds given towards the next.
 */
public class VipGradeFragment extends PageFragment {

    public static VipGradeFragment newInstance() {
        return new VipGradeFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new ProfileRecordFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return ProfileRecordView.KIND_VIP;
    }
}
