/*
 * Shows a game rank as rows through UserRowAdapter, with this view as the binder that fills each
 * row, and a Play button that opens the game link. Play starts disabled, and only setGameLink
 * enables it, so it can't be tapped before a link has been set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.profile.manager.RankListManager;

import java.util.List;

/**
 * The game page of GameRankFragment: Play, which opens the games' page, and this week's best
 * players.
 */
public class GameRankView extends ListPageView implements UserRowAdapter.Binder<ProfileModel> {

    private final UserRowAdapter<ProfileModel> adapter;
    private String gameLink;

    public GameRankView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        adapter = new UserRowAdapter<>(context, this);
        list.setAdapter(adapter);
        addButton(R.id.game_play, R.string.game_play).setEnabled(false);
    }

    public void setGameLink(String gameLink) {
        this.gameLink = gameLink;
        view.findViewById(R.id.game_play).setEnabled(true);
    }

    @SuppressWarnings("unchecked")
    public void setRankList(List list) {
        adapter.clear();
        // The raw list is cast unchecked, so its items must be ProfileModel.
        adapter.addAll((List<ProfileModel>) list);
        // An empty list shows list_empty in place of rows. Otherwise showLine is given 0.
        showLine(list.isEmpty() ? R.string.list_empty : 0);
    }

    @Override
    public void bind(ProfileModel user, int position, TextView name, TextView detail, Button action) {
        // Rows are drawn the way RankListView draws a GAME rank, and the action button is left
        // untouched.
        RankListView.bindRow(context, RankListManager.RankType.GAME, user, position, name, detail);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.game_play) {
            Navigator.openUrl(manager.getActivity(), gameLink);
        }
    }
}
