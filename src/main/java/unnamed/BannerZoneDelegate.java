/*
 * Provides a container, built in code, for a child BannerDetailFragment. It asks its manager to
 * load banners by sending message 102. When the banners arrive, setBanners puts them in the
 * fragment.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdevex.uplive.main.banner.BannerDetailFragment;
import com.ixdevex.uplive.model.json.BannerModel;

import java.util.List;

/**
 * The banner zone: shows the loaded banners in a BannerDetailFragment, and loads them again when
 * shown again or asked to.
 */
public class BannerZoneDelegate extends BaseView {

    public BannerZoneDelegate(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        // No layout is inflated. The frame's id is the one setBanners uses to look up the fragment
        // and to add it.
        view = new FrameLayout(context);
        view.setId(R.id.banner_zone_detail);
    }

    @Override
    public void initViews() {
    }

    public void onShownAgain() {
        refreshData();
    }

    public void refreshData() {
        manager.sendEmptyMessage(102);
    }

    public void setBanners(List<BannerModel> banners) {
        FragmentManager fm = manager.fragment.getChildFragmentManager();
        BannerDetailFragment detail = (BannerDetailFragment) fm.findFragmentById(R.id.banner_zone_detail);
        // The first delivery adds a new fragment with the banners; later ones update the fragment
        // already there instead of stacking another.
        if (detail == null) {
            fm.beginTransaction().add(R.id.banner_zone_detail, BannerDetailFragment.newInstance(banners)).commit();
        } else {
            detail.updateBanners(banners);
        }
    }
}
