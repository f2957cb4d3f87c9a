package com.ixdevex.uplive.profile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.ComponentManager;

/**
 * A profile page whose manager the subclass makes; kind() tells a manager that serves several
 * pages (the user lists, the income pages, the record pages) which one it is.
 */
public abstract class PageFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = createManager(inflater, container);
        return manager.getContentView().getView();
    }

    protected abstract ComponentManager createManager(LayoutInflater inflater, ViewGroup container);

    public int kind() {
        return 0;
    }

    /** With unsaved changes, asks the manager (message 1000) whether to save them, and says so. */
    protected boolean askToSave(boolean dirty) {
        if (dirty) {
            manager.sendEmptyMessage(1000);
        }
        return dirty;
    }
}
