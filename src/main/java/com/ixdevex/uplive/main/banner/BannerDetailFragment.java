/*
 * Shows details for a list of banners by handing them to a BannerDetailManager, which builds the
 * view in onCreateView; later lists go to the same manager through updateBanners.
 */
package com.ixdevex.uplive.main.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.model.json.BannerModel;

import java.util.List;

import unnamed.BannerDetailManager;
import unnamed.ErrorLogger;
import android.support.annotation.Nullable;

public class BannerDetailFragment extends BaseUpFragment {

    private List<BannerModel> banners;

    /**
     * The list is kept in a field rather than in arguments, so it holds only what the caller
     * passed here.
     */
    public static BannerDetailFragment newInstance(List<BannerModel> banners) {
        BannerDetailFragment fragment = new BannerDetailFragment();
        fragment.banners = banners;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.manager = new BannerDetailManager(this, inflater, container, banners);
        return this.manager.getContentView().getView();
    }

    /**
     * Does nothing before onCreateView has created the manager; any exception from the cast or
     * from setBanners is logged and swallowed.
     */
    public void updateBanners(List<BannerModel> banners) {
        try {
            if (this.manager != null) {
                ((BannerDetailManager) this.manager).setBanners(banners);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

}
