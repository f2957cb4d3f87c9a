/*
 * Forwards the fragment's lifecycle to an optional ComponentManager. Once the view is created, the
 * manager's content view is asked to init its views. Resume, pause and destroy are then passed on
 * to the manager. The subclasses shown assign the manager in onCreateView, and a subclass can hold
 * back resumes by overriding isResumable.
 */
package com.ixdevex.uplive.base;

import android.os.Bundle;
import android.view.View;

import com.ixdevex.base.BaseFragment;

import unnamed.ComponentManager;
import unnamed.ErrorLogger;
import android.support.annotation.Nullable;

public class BaseUpFragment extends BaseFragment {

    protected ComponentManager manager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the subclass's onCreateView, so a manager assigned there is already set.
        initView();
        ErrorLogger.log(getClass().getSimpleName() + " onViewCreated");
    }

    public void initView() {
        if (manager != null) {
            manager.getContentView().initViews();
        }
    }

    public void setManager(ComponentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-resumable fragment skips only the resume call; pause is still forwarded.
        if (manager != null && isResumable()) {
            manager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (manager != null) {
            manager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (manager != null) {
            manager.onDestroy();
        }
        super.onDestroy();
    }

    protected boolean isResumable() {
        return true;
    }
}
