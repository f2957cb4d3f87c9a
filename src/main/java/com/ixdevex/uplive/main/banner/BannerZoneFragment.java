/*
 * Shows a banner zone whose content loads the first time the fragment is actually visible.
 * onResume, onHiddenChanged and setUserVisibleHint all lead into refresh. refresh acts only when
 * the fragment is neither hidden nor flagged invisible and the manager exists. The first such call
 * sends message 102 to the manager; later calls tell the delegate it was shown again.
 */
package com.ixdevex.uplive.main.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.BannerZoneDelegate;
import unnamed.BannerZoneManager;
import android.support.annotation.Nullable;

public class BannerZoneFragment extends BaseUpFragment {
    /**
     * Stays true until a visible refresh has run with a manager, so calls that come before
     * onCreateView do not use up the first load.
     */
    private boolean isFirst = true;

    public static BannerZoneFragment newInstance() {
        return new BannerZoneFragment();
    }

    public static BannerZoneFragment newGameCenterInstance() {
        BannerZoneFragment fragment = new BannerZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabType", "GameCenter");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the label stays empty; with arguments but no tabType key,
        // Bundle.getString yields null.
        String labelType = "";
        if (getArguments() != null) {
            labelType = getArguments().getString("tabType");
        }
        this.manager = new BannerZoneManager(this, inflater, container, labelType);
        return this.manager.getContentView().getView();
    }

    @Override
    protected boolean isResumable() {
        return !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        if (isResumable() && this.manager != null) {
            if (isFirst) {
                isFirst = false;
                this.manager.sendEmptyMessage(102);
            } else {
                ((BannerZoneDelegate)this.manager.getContentView()).onShownAgain();
            }
        }
    }

    public void refreshData() {
        if (manager != null && manager.getContentView() != null) {
            ((BannerZoneDelegate)manager.getContentView()).refreshData();
        }
    }
}
