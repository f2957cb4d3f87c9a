/*
 * Shows a list of banners in a ListContent and opens a banner's URL when its row is tapped.
 * setBanners replaces the items later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.json.BannerModel;

import java.util.List;

/**
 * The list of banners (none until given): a tap opens the banner's page.
 */
public class BannerDetailManager extends ComponentManager {

    private final ListContent<BannerModel> content;

    public BannerDetailManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, final List<BannerModel> banners) {
        super(fragment, inflater, container);
        content = new ListContent<BannerModel>(this, inflater, container) {
            @Override
            public void initViews() {
                super.initViews();
                // A null list leaves the list empty until setBanners is called.
                if (banners != null) {
                    setItems(banners);
                }
            }

            @Override
            protected void onItemClick(BannerModel banner) {
                // The tapped item comes from the list, so it is one of the banners last set.
                Navigator.openUrl(activity, banner.getUrl());
            }
        };
        attachView(content);
    }

    public void setBanners(List<BannerModel> banners) {
        content.setItems(banners);
    }
}
