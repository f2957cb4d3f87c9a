/*
 * Builds the cover-selection view through a RecordCoverSelectManager stored in the inherited
 * manager field, and returns the manager's content view as the fragment's root.
 */
package com.ixdevex.uplive.record.coverselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.RecordCoverSelectManager;

/**
 * 选择封面
 */

public class RecordCoverSelectFragment extends BaseUpFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each view creation makes a new manager and replaces any earlier one.
        manager = new RecordCoverSelectManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
