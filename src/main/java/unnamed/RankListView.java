/*
 * One list page with two modes chosen by constructor. With no rank type it lists the ranks in
 * RANKS and opens RankListActivity for the one tapped. With a rank type it builds a tab per date
 * type and shows ranked users a page at a time. Tab selection and loading go through a
 * RankTabFragment manager; showRankList and reset take the pages it loads. The load-more flag is
 * set by the caller and narrowed by each page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.model.mall.RankTypeModel;
import com.ixdevex.uplive.profile.manager.RankListManager.RankDateType;
import com.ixdevex.uplive.profile.manager.RankListManager.RankType;
import com.ixdevex.uplive.profile.ui.RankListActivity;

import java.util.List;

/**
 * Without a rank type (RankListManager), the ranks, each opening its list; with one
 * (RankTabFragment), that rank: a tab for each of its date types, titled from the type's array
 * (or string), and the users by score.
 */
public class RankListView extends ListPageView implements UserRowAdapter.Binder<ProfileModel> {

    /**
     * The order here is the list order, so onItemClick maps a tapped position straight back to its
     * type; names come from rank_names by each type's ordinal.
     */
    private static final RankType[] RANKS = {RankType.STAR, RankType.ANCHOR, RankType.WEALTH, RankType.GAME, RankType.ANCHOR_MONTH};

    /**
     * Null marks the rank index mode; adapter is only created when a rank type is given, so reset,
     * showRankList and bind belong to that mode.
     */
    private final RankTypeModel rankType;
    private UserRowAdapter<ProfileModel> adapter;
    /**
     * Set by the caller and then ANDed with each page's hasMore, so once a short page turns it off
     * it stays off until setLoadMoreEnabled is called again.
     */
    private boolean loadMore;

    public RankListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        rankType = null;
        ArrayAdapter<String> names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        for (RankType type : RANKS) {
            names.add(context.getResources().getStringArray(R.array.rank_names)[type.ordinal()]);
        }
        list.setAdapter(names);
    }

    public RankListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, RankTypeModel rankType, String key) {
        super(manager, inflater, parent);
        this.rankType = rankType;
        adapter = new UserRowAdapter<>(context, this);
        list.setAdapter(adapter);
        RankType type = rankType.getType();
        String[] titles = dateTitles(type);
        for (int i = 0; i < titles.length; i++) {
            Button tab = new Button(context);
            tab.setText(titles[i]);
            // The tag holds the date type's string; onClick treats any non-null tag as a tab and
            // turns it back into a RankDateType.
            tab.setTag(type.getTypes()[i].toString());
            tab.setOnClickListener(this);
            header.addView(tab);
        }
    }

    /** The tab titles of the rank type's date types: its array, or its one string. */
    String[] dateTitles(RankType type) {
        // The resource type of the id decides: an array gives one tab per entry, a string a single
        // tab. The loop above reads getTypes()[i] for each title, so the array must not have more
        // entries than the type has date types.
        if ("array".equals(context.getResources().getResourceTypeName(type.getType()))) {
            return context.getResources().getStringArray(type.getType());
        }
        return new String[]{context.getString(type.getType())};
    }

    /** Picks the first date type; the rank loads when the page shows. */
    @Override
    public void initViews() {
        if (rankType != null) {
            // now is false here, leaving the load pending until onResume calls resumePendingLoad.
            select(rankType.getType().getTypes()[0], false);
        }
    }

    private void select(RankDateType dateType, boolean now) {
        for (int i = 0; i < header.getChildCount(); i++) {
            // Only the tab whose tag equals the chosen date type is marked selected; every other
            // tab is cleared.
            header.getChildAt(i).setSelected(dateType.toString().equals(header.getChildAt(i).getTag()));
        }
        ((RankTabFragment) manager).updateRankType(dateType.toString(), now);
    }

    @Override
    public void onResume() {
        if (rankType != null) {
            ((RankTabFragment) manager).resumePendingLoad();
        }
    }

    public void onStop() {
        // Clears the refresh indicator so it is not left spinning if the page stops mid-load.
        setRefreshing(false);
    }

    public void reset() {
        adapter.clear();
        // A reset starts again from page 1 with an empty list and the more button hidden.
        page = 1;
        more.setVisibility(View.GONE);
    }

    public void setLoadMoreEnabled(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void showRankList(GameRankModel rank, int page) {
        showLine(0);
        this.page = page;
        List<ProfileModel> users = rank.getUsers();
        adapter.addAll(users);
        // RankPresenter sets hasMore when a page came back full: with a page size of 20, 20 users
        // keep the more button and 13 hide it.
        loadMore = loadMore && rank.hasMore();
        more.setVisibility(loadMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(ProfileModel user, int position, TextView name, TextView detail, Button action) {
        bindRow(context, rankType.getType(), user, position, name, detail);
    }

    /** Fills a rank's row: the place and name, and the score as the rank counts it. */
    static void bindRow(Context context, RankType type, ProfileModel user, int position, TextView name, TextView detail) {
        // Positions start at 0, so the first row shows place 1.
        name.setText(context.getString(R.string.rank_row, position + 1, user.getUsername()));
        // The score format comes from rank_scores at the type's ordinal, so each rank shows its
        // score in its own words.
        detail.setText(String.format(context.getResources().getStringArray(R.array.rank_scores)[type.ordinal()], user.getScore()));
    }

    @Override
    public void onClick(View v) {
        // Views without a tag fall through to the base page's click handling.
        if (v.getTag() != null) {
            select(RankDateType.getRankDateType((String) v.getTag()), true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (rankType == null) {
            Bundle extras = new Bundle();
            // The extra holds the type's string under rank_type for the opened activity.
            extras.putString("rank_type", RANKS[position].toString());
            Navigator.startActivity(manager.getActivity(), RankListActivity.class, extras);
        } else {
            super.onItemClick(parent, item, position, id);
        }
    }
}
