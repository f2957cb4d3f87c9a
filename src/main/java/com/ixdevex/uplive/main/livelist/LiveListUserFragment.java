/*
 * Shows the user list for one language label passed in through the fragment arguments.
 * onActivityCreated starts a load, and every route to visibility (onResume, a hidden change, the
 * user hint) runs loadOnVisible. That method triggers the manager's visible-time load once and
 * refreshes the users every time.
 */
package com.ixdevex.uplive.main.livelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

import unnamed.LiveListUserContent;
import unnamed.LiveListUserManager;
import android.support.annotation.Nullable;

public class LiveListUserFragment extends BaseUpFragment {

    /**
     * Cleared the first time the fragment is resumable with a manager, so the manager's
     * loadOnVisible runs at most once per instance.
     */
    private boolean isFirst = true;

    public static LiveListUserFragment newInstance(LanguageLabelModel languageLabelModel) {
        LiveListUserFragment fragment = new LiveListUserFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("language", languageLabelModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the manager gets a null language.
        manager = new LiveListUserManager(this, inflater, container, getArguments() == null ? null : getArguments().getParcelable("language"));
        return manager.getContentView().getView();
    }

    @Override
    protected boolean isResumable() {
        // The same rule as BaseLiveListFragment: the list can resume only when it is not hidden
        // and is visible to the user.
        return !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (manager != null && manager.getContentView() != null) {
            ((LiveListUserContent) manager.getContentView()).loadData(102);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadOnVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadOnVisible();
    }

    /** 首次可见时加载，每次可见时刷新 */
    private void loadOnVisible() {
        // Example: the first resumable call runs the one-time load and then, in the same call,
        // refreshUser. Later calls only refresh.
        if (isResumable() && isFirst && manager != null) {
            isFirst = false;
            ((LiveListUserManager) manager).loadOnVisible();
        }
        if (isResumable() && manager != null && manager.getContentView() != null) {
            ((LiveListUserContent) manager.getContentView()).refreshUser();
        }
    }
}
