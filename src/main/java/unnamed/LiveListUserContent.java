package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdevex.uplive.model.db.LiveListModel;

import java.util.List;

/**
 * The users who speak a language, in one line.
 */
public class LiveListUserContent extends BaseView {

    public LiveListUserContent(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        view = new TextView(context);
    }

    @Override
    public void initViews() {
    }

    public void loadData(int what) {
        manager.sendEmptyMessage(what);
    }

    /** Loads the users again, as they are shown again. */
    public void refreshUser() {
        loadData(102);
    }

    public void setUsers(List<LiveListModel> users) {
        ((TextView) view).setText(context.getString(R.string.language_users, TextUtils.join(", ", users)));
    }
}
