/*
 * Creates the recording view through a RecordManager that is stored in two fields: the inherited
 * manager and the public recordManager. RecordActivity uses the second one to reach the controller
 * on back presses. Activity results are forwarded to the content view, cast to RecordHolder, on
 * API 18 and up.
 */
package com.ixdevex.uplive.record.record;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.RecordHolder;
import unnamed.RecordManager;

/**
 * Fragment container for record
 */
public class RecordFragment extends BaseUpFragment {

    public RecordManager recordManager;

    /**
     * Always attaches an empty argument bundle, so getArguments is non-null.
     */
    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both fields hold the same instance, and recordManager stays null until the view is
        // created.
        manager = recordManager = new RecordManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The version check matches RecordActivity's JELLY_BEAN_MR2 requirement before the content
        // view is treated as a RecordHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ((RecordHolder) manager.getContentView()).onActivityResult(requestCode, resultCode, data);
        }
    }


}
