/*
 * Fills the list page's rows with users through UserRowAdapter. The page kind is read once from
 * the fragment and decides the extra buttons, the line under each name and whether rows get
 * Remove. Loading goes through the manager: each resume or refresh sends message 100 carrying 1.
 * setData then replaces the rows with the new list, and clear empties them and shows the empty
 * state. Taps on Clear all, Add, the guide and Remove all land in the one onClick, which tells
 * them apart by view id or by a ProfileModel tag.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.profile.ui.RankCloakingGuideActivity;
import com.ixdevex.uplive.profile.ui.RankCloakingSearchActivity;
import com.ixdevex.uplive.profile.ui.fragment.PageFragment;

import java.util.HashSet;
import java.util.List;

/**
 * The user lists of UserListFragment, loaded each time the page shows: follows and fans (under
 * each its signature), the watch history (the live's title and when), the blacklist and the hosts
 * the user is cloaked for, whose users have Remove and the list Clear all; the cloaking list also
 * has Add (the search) and the guide.
 */
public class UserListView extends ListPageView implements UserRowAdapter.Binder<ProfileModel> {

    private final int kind;
    private final UserRowAdapter<ProfileModel> adapter;

    public UserListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        // The kind is fixed for the view's life, and both the constructor and bind branch on it;
        // the fragment must be a PageFragment or this cast throws.
        kind = ((PageFragment) manager.fragment).kind();
        adapter = new UserRowAdapter<>(context, this);
        list.setAdapter(adapter);
        // Only the cloaking list gets Add and the guide, while both the blacklist and the cloaking
        // list get Clear all, so the cloaking page adds three buttons in this order.
        if (kind == UserListPresenter.KIND_CLOAKED) {
            addButton(R.id.cloak_add, R.string.rank_cloaking_add);
            addButton(R.id.cloak_guide, R.string.rank_cloaking_guide);
        }
        if (kind == UserListPresenter.KIND_BLACKLIST || kind == UserListPresenter.KIND_CLOAKED) {
            addButton(R.id.list_clear, R.string.list_clear);
        }
    }

    @Override
    public void onResume() {
        refresh();
    }

    @Override
    public void refresh() {
        // Marks the list refreshing, then asks the manager to load; the rows stay as they are
        // until setData or clear replaces them.
        setRefreshing(true);
        manager.sendMessage(manager.obtainMessage(100, 1));
    }

    public void setData(List<ProfileModel> users) {
        showLine(0);
        // Clearing before addAll makes a reload replace the rows rather than append a second copy
        // of the same users.
        adapter.clear();
        adapter.addAll(users);
    }

    public void clear() {
        showEmptyError();
    }

    @Override
    public void showEmptyError() {
        // Rows are dropped first so the empty state never shows over stale users.
        adapter.clear();
        super.showEmptyError();
    }

    @Override
    public void bind(ProfileModel user, int position, TextView name, TextView detail, Button action) {
        name.setText(user.getUsername());
        // History rows read as the title, a dot, then the date and time formatted from the user's
        // time; every other kind shows the signature.
        detail.setText(kind == UserListPresenter.KIND_HISTORY ? user.getTitle() + " · "
                + DateUtils.formatDateTime(context, user.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)
                : user.getSignature());
        // The adapter hides the button on each getView, so recycled rows show Remove only for
        // these two kinds; the tag carries the row's user to onClick.
        if (kind == UserListPresenter.KIND_BLACKLIST || kind == UserListPresenter.KIND_CLOAKED) {
            action.setVisibility(View.VISIBLE);
            action.setText(R.string.list_remove);
            action.setTag(user);
            action.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.list_clear) {
            manager.showConfirmDialog(0, R.string.list_clear_confirm, R.string.cancel, R.string.confirm, null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            manager.sendEmptyMessage(UserListFragment.MSG_RELEASE_ALL);
                        }
                    });
        } else if (v.getId() == R.id.cloak_add) {
            // Gathers the uids already in the list for the search screen; a HashSet drops
            // duplicates and is Serializable, so it fits in the Bundle.
            HashSet<Long> hostIds = new HashSet<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                hostIds.add(adapter.getItem(i).getUid());
            }
            Bundle extras = new Bundle();
            extras.putSerializable("hostIds", hostIds);
            Navigator.startActivity(manager.getActivity(), RankCloakingSearchActivity.class, extras);
        } else if (v.getId() == R.id.cloak_guide) {
            Navigator.startActivity(manager.getActivity(), RankCloakingGuideActivity.class);
        } else if (v.getTag() instanceof ProfileModel) {
            manager.showLoading();
            new UserListPresenter(manager).remove(((ProfileModel) v.getTag()).getUid());
        } else {
            super.onClick(v);
        }
    }
}
