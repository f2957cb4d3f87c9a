package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

/**
 * A live list's manager: on message 102 it loads the list of its type (see live_list.proto) into
 * its LiveListContent; onStop drops the loading while the list is not shown.
 */
public class BaseLiveListManager extends ComponentManager {

    private final int type;
    private final LiveListPresenter presenter = new LiveListPresenter(this);

    public BaseLiveListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, int type) {
        super(fragment, inflater, container);
        this.type = type;
        attachView(createContent(inflater, container));
    }

    protected LiveListContent createContent(LayoutInflater inflater, ViewGroup container) {
        return new LiveListContent(this, inflater, container);
    }

    /** The language or country listed, for the lists of one. */
    protected LanguageLabelModel getLabel() {
        return null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            presenter.loadLives(type, getLabel());
        } else if (msg.what == LiveListPresenter.MSG_LIVES) {
            ((LiveListContent) getContentView()).setLives((LiveListResponse) msg.obj);
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }

    public void onStop() {
        NetworkManager.cancelAll(this);
        removeMessages(102);
    }
}
