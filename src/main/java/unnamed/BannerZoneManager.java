/*
 * Drives one banner zone. On message 102 it asks LiveListPresenter for the banners of its label
 * type and passes the answered list to its BannerZoneDelegate. On message 10000 it shows a network
 * error toast.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.json.BannerModel;

import java.util.List;

/**
 * The banner zone's manager: loads the banners of its label type ("" or "GameCenter") on message
 * 102.
 */
public class BannerZoneManager extends ComponentManager {

    private final String labelType;
    private final LiveListPresenter presenter = new LiveListPresenter(this);

    public BannerZoneManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, String labelType) {
        super(fragment, inflater, container);
        this.labelType = labelType;
        attachView(new BannerZoneDelegate(this, inflater, container));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            // Message 102 is what the delegate's refreshData sends, so each refresh starts a new
            // load.
            presenter.loadBanners(labelType);
        } else if (msg.what == LiveListPresenter.MSG_BANNERS) {
            ((BannerZoneDelegate) getContentView()).setBanners((List<BannerModel>) msg.obj);
        } else if (msg.what == 10000) {
            // This is the presenter's failure signal. The banners are left unchanged, so those
            // already shown stay.
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
