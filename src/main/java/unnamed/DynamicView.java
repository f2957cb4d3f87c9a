/*
 * Runs the feed tab through two tab buttons that pick the hot or the new type. Each pick reloads
 * the list by putting a fresh feed list fragment into the tab's list container, together with any
 * post being published. The record button asks for the recorder's permissions. The host must pass
 * the answer on to onRequestPermissionsResult, which opens the recorder only when every permission
 * was granted.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.record.record.RecordActivity;
import com.ixdevex.uplive.video.topic.VideoTopicListActivity;

/**
 * The home's dynamic (feed) tab: the hot or the new posts, a way to record a video (after asking
 * for the permissions, request 201) and to the topics, and a badge for unread messages.
 */
public class DynamicView extends BaseView {

    /**
     * loadData marks as selected the button whose index equals tab, so this order has to follow
     * the type values, with hot at 0 and new at 1.
     */
    private static final int[] TABS = {R.id.dynamic_tab_hot, R.id.dynamic_tab_new};
    private final FeedPublishLocalModel publishing;
    private int tab = FeedConfig.TYPE_HOT;

    public DynamicView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, FeedPublishLocalModel publishing) {
        super(manager, inflater, parent);
        this.publishing = publishing;
        inflate(R.layout.view_dynamic, inflater, parent);
    }

    @Override
    public void initViews() {
        for (int id : TABS) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.dynamic_record).setOnClickListener(this);
        view.findViewById(R.id.dynamic_topics).setOnClickListener(this);
    }

    /** Shows the posts of the tab, loading them afresh. */
    public void loadData() {
        for (int i = 0; i < TABS.length; i++) {
            view.findViewById(TABS[i]).setSelected(i == tab);
        }
        // Replaces the list fragment on each call, so a tab switch or a DynamicEvent starts a new
        // list; the same publishing model is passed on every reload.
        FeedListManager.showList(manager.fragment, R.id.dynamic_list, new FeedConfig(tab, 0), publishing);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dynamic_record) {
            // The answer comes back under request 201 to onRequestPermissionsResult, which opens
            // the recorder.
            manager.fragment.requestPermissions(RecordManager.PERMISSIONS, 201);
        } else if (v.getId() == R.id.dynamic_topics) {
            Navigator.startActivity(manager.getActivity(), VideoTopicListActivity.class);
        } else {
            // Any other clicked view is a tab button, since only the tabs, record and topics get
            // this listener.
            setTab(v.getId() == R.id.dynamic_tab_hot ? FeedConfig.TYPE_HOT : FeedConfig.TYPE_NEW);
        }
    }

    public void handle(DynamicEvent event) {
        loadData();
    }

    public void setMessageBadge(boolean show) {
        view.findViewById(R.id.dynamic_badge).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the hot (0) or the new (1) posts. */
    public void setTab(int tab) {
        this.tab = tab;
        loadData();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 201) {
            return;
        }
        // A single denied permission is enough to show the message and stop.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // The app name is put into the message's format.
                manager.showMessage(String.format(getString(R.string.record_permission_denied), getString(R.string.app_name)));
                return;
            }
        }
        Navigator.startActivity(manager.getActivity(), RecordActivity.class);
    }
}
