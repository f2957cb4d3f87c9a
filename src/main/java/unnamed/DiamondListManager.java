/*
 * Builds the recharge view, attaches it as this screen's content, then hands both this manager and
 * the view to a Recharger, which sees each message first.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The user's diamonds: the balance, and buying more (a RechargeDiamondView, see Recharger).
 */
public class DiamondListManager extends ComponentManager {

    private final Recharger recharger;

    public DiamondListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        RechargeDiamondView view = new RechargeDiamondView(this, inflater, container);
        attachView(view);
        recharger = new Recharger(this, view);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only a message the Recharger does not claim (it returns false) and whose code is 10000
        // shows the network error. Any other unclaimed message is dropped.
        if (!recharger.handleMessage(msg) && msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
