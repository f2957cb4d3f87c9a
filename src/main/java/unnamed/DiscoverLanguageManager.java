/*
 * Turns message 102 into a label load of its type, passes the MSG_LABELS answer to the content
 * view, and shows the network error for 10000. The public constructor uses type LABEL and attaches
 * a DiscoverLanguageDelegate. The protected one attaches no view, so a subclass must attach its
 * own.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

import java.util.List;

/**
 * The manager of the language labels (HotCountryManager: the countries): loads them on message
 * 102.
 */
public class DiscoverLanguageManager extends ComponentManager {

    private final LanguageLabelModel.LabelType type;
    /**
     * The presenter is built with this manager, so its answers come back here as messages.
     */
    private final LiveListPresenter presenter = new LiveListPresenter(this);

    public DiscoverLanguageManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        this(fragment, inflater, container, LanguageLabelModel.LabelType.LABEL);
        attachView(new DiscoverLanguageDelegate(this, inflater, container));
    }

    protected DiscoverLanguageManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, LanguageLabelModel.LabelType type) {
        super(fragment, inflater, container);
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // The MSG_LABELS branch casts the content view to DiscoverLanguageDelegate, so a
        // subclass's view must be one. Any message code not listed here is ignored.
        if (msg.what == 102) {
            presenter.loadLabels(type);
        } else if (msg.what == LiveListPresenter.MSG_LABELS) {
            ((DiscoverLanguageDelegate) getContentView()).setItems((List<LanguageLabelModel>) msg.obj);
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
