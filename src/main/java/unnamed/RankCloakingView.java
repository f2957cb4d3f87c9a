/*
 * The rank cloaking search screen as a list page: a query box and two buttons in the header, and
 * one row per host found. Clicks turn into manager messages or a RankCloakingSetEvent on the event
 * bus. The row label comes from each model's cloaked flag, which the manager sets from its hostIds
 * before calling setData.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdevex.uplive.model.RankCloakingUserModel;

import java.util.List;

/**
 * The rank cloaking search: a query and Search (10080), Done (RESULT_CODE_SAVE), and the hosts
 * found, each with Hide me or Show me (a RankCloakingSetEvent).
 */
public class RankCloakingView extends ListPageView implements UserRowAdapter.Binder<RankCloakingUserModel> {

    private final EditText query;
    private final UserRowAdapter<RankCloakingUserModel> adapter;

    public RankCloakingView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        query = new EditText(context);
        query.setId(R.id.cloak_query);
        query.setHint(R.string.rank_cloaking_query);
        // A width of 0 with weight 1 lets the query box take the header width left after the two
        // buttons.
        header.addView(query, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addButton(R.id.cloak_search, R.string.rank_cloaking_search);
        addButton(R.id.cloak_done, R.string.done);
        adapter = new UserRowAdapter<>(context, this);
        list.setAdapter(adapter);
    }

    public String getQuery() {
        // Trimmed so stray spaces don't change the search; RankCloakingEventHandler also reads it
        // to search again after a toggle.
        return query.getText().toString().trim();
    }

    public void setData(List<RankCloakingUserModel> users) {
        showLine(0);
        // Each result replaces the whole list rather than appending to it.
        adapter.clear();
        adapter.addAll(users);
    }

    public void showSearchError(boolean network) {
        adapter.clear();
        showLine(network ? R.string.pull_to_refresh_network_error_label : R.string.rank_cloaking_none);
    }

    @Override
    public void bind(RankCloakingUserModel user, int position, TextView name, TextView detail, Button action) {
        name.setText(user.getUsername());
        detail.setText(user.getSignature());
        action.setVisibility(View.VISIBLE);
        // A cloaked host offers Show me and any other offers Hide me, so the label names the
        // change a click would make.
        action.setText(user.isCloaked() ? R.string.rank_cloaking_show : R.string.rank_cloaking_hide);
        // The model rides on the button's tag so onClick can tell row buttons from the header
        // buttons and read the user back.
        action.setTag(user);
        action.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The header buttons are matched by id before the tag test, so only row buttons reach the
        // last branch.
        if (v.getId() == R.id.cloak_search) {
            manager.sendMessage(manager.obtainMessage(10080, getQuery()));
        } else if (v.getId() == R.id.cloak_done) {
            manager.sendEmptyMessage(RankCloakingSearchManager.RESULT_CODE_SAVE);
        } else if (v.getTag() instanceof RankCloakingUserModel) {
            RankCloakingUserModel user = (RankCloakingUserModel) v.getTag();
            // The status posted is the opposite of the current flag: cloaked posts 0, not cloaked
            // posts 1. The manager then updates hostIds, and the search that follows redraws the
            // row.
            EventBusHub.post(new RankCloakingSetEvent(user.getUid(), user.isCloaked() ? 0 : 1));
        }
    }
}
