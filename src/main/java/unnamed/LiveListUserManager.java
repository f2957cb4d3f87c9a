/*
 * Loads the lives listed for one language (list type 5) and shows them in its content view.
 * Loading happens when message 102 arrives after loadOnVisible has been called; a failed call
 * shows a network toast.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

/**
 * The manager of the users who speak a language: it loads them (message 102) once they are
 * first shown.
 */
public class LiveListUserManager extends ComponentManager {

    private final LanguageLabelModel language;
    private final LiveListPresenter presenter = new LiveListPresenter(this);
    /**
     * Stays false until loadOnVisible, so any 102 that arrives before then is dropped.
     */
    private boolean visible;

    public LiveListUserManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, LanguageLabelModel language) {
        super(fragment, inflater, container);
        this.language = language;
        attachView(new LiveListUserContent(this, inflater, container));
    }

    public void loadOnVisible() {
        visible = true;
    }

    @Override
    public void handleMessage(Message msg) {
        // A 102 is skipped while another 102 is still queued, so a burst of refreshes makes one
        // request, on the last message.
        if (msg.what == 102 && visible && !hasMessages(102)) {
            presenter.loadLives(5, language);
        } else if (msg.what == LiveListPresenter.MSG_LIVES) {
            ((LiveListUserContent) getContentView()).setUsers(((LiveListResponse) msg.obj).getLiveList());
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
