package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.model.db.LiveListModel;

/**
 * A list of lives, loaded by its manager (message 102); a tap opens the live room. In the home's
 * live tab, scrolling down shows its back-to-top button; the follow list (setFocus) also sets the
 * follow tab's badge.
 */
public class LiveListContent extends ListContent<LiveListModel> implements AbsListView.OnScrollListener {

    private boolean focus;
    private boolean backTop;

    public LiveListContent(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) view.findViewById(R.id.live_list_empty)).setText(R.string.live_list_empty);
        list.setOnScrollListener(this);
    }

    @Override
    protected ArrayAdapter<LiveListModel> createAdapter() {
        return new ArrayAdapter<LiveListModel>(context, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                LiveListModel live = getItem(position);
                ((TextView) row.findViewById(android.R.id.text2)).setText(context.getString(R.string.live_row, live.getTitle(), live.getViewers()));
                return row;
            }
        };
    }

    /** Whether this is the follow list. */
    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void loadData(int what) {
        manager.sendEmptyMessage(what);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /** Loads the lives again, as the list is shown again. */
    public void resumeList() {
        loadData(102);
    }

    public void setLives(LiveListResponse model) {
        setItems(model.getLiveList());
        if (model.getLanguageLabel() != null) {
            manager.getActivity().setTitle(model.getLanguageLabel().getName());
        }
        if (focus) {
            EventBusHub.post(new LiveListUpdateEvent(items.isEmpty() ? "LIVE_LIST_FOCUS_EMPTY" : "LIVE_LIST_FOCUS_NEW", null));
        }
    }

    /** Shows the live anew in the row of its host, if listed. */
    public void updateItem(LiveListModel live) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUid() == live.getUid()) {
                items.set(i, live);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onItemClick(LiveListModel live) {
        Navigator.startActivity(manager.getActivity(), LiveWatchActivity.class, "roominfo", live);
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount) {
        if (backTop != firstVisible > 0 && manager.fragment.getParentFragment() != null) {
            backTop = firstVisible > 0;
            EventBusHub.post(new BackTopEvent(1, backTop));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}
