/*
 * Serves one user list whose kind is read once from the page's PageFragment. loadPage uses the
 * static load, which other code can call with its own kind, query and codes; answers are turned
 * into ProfileModel lists and sent as obj. releaseAll and remove go through edit and send empty
 * messages.
 */
package unnamed;

import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.profile.ui.fragment.PageFragment;
import com.ixdevex.uplive.proto.ProfileGet;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.UserList;
import com.ixdevex.uplive.proto.UserListEdit;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and edits the user list that the page's kind names: pages of users come as 101 (none as
 * 104); clearing the list answers 106, taking one user off 108, either failing 107; a failed
 * call 10000.
 */
public class UserListPresenter {

    /**
     * List kinds, sent to the server as the request's type.
     */
    public static final int KIND_FOLLOWS = 1;
    public static final int KIND_FANS = 2;
    public static final int KIND_BLACKLIST = 3;
    public static final int KIND_HISTORY = 4;
    public static final int KIND_SEARCH = 5;
    public static final int KIND_CLOAKED = 6;

    private final ComponentManager manager;
    private final int kind;

    public UserListPresenter(ComponentManager manager) {
        this.manager = manager;
        // The fragment must be a PageFragment, or this cast throws.
        kind = ((PageFragment) manager.fragment).kind();
    }

    public void loadPage(int page) {
        // Empty query, with 101 for users found, MSG_EMPTY for none and 10000 for failure.
        load(manager, kind, "", page, 101, UserListFragment.MSG_EMPTY, 10000);
    }

    public void releaseAll() {
        edit(UserListEdit.Request.newBuilder().setType(kind).setAll(true).build(), UserListFragment.MSG_RELEASED_ALL);
    }

    public void remove(long uid) {
        edit(UserListEdit.Request.newBuilder().setType(kind).setUid(uid).build(), UserListFragment.MSG_REMOVED);
    }

    /** Asks for a page of a list (of users found by the query, for KIND_SEARCH). */
    static void load(final ComponentManager manager, int kind, String query, int page, final int found, final int none, final int failed) {
        // The codes are passed in, so each caller maps the answer to its own messages.
        NetworkManager.post(manager, "UserList", UserList.Request.newBuilder().setType(kind).setQuery(query).setPage(page).build(),
                UserList.Response.parser(), new NetworkManager.Callback<UserList.Response>() {
                    @Override
                    public void onResponse(UserList.Response response) {
                        List<ProfileModel> users = new ArrayList<>();
                        for (ProfileGet.Profile user : response.getUsersList()) {
                            users.add(ProfileModel.from(user));
                        }
                        // Example: a failing code sends failed even when users came; success with
                        // 0 users sends none, otherwise found; the list is obj in every case.
                        manager.sendMessage(manager.obtainMessage(response.getCode() != ResultResponse.Code.SC_SUCCESS ? failed
                                : users.isEmpty() ? none : found, users));
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // An empty message, with no list as obj.
                        manager.sendEmptyMessage(failed);
                    }
                });
    }

    private void edit(UserListEdit.Request request, final int done) {
        NetworkManager.post(manager, "UserListEdit", request, UserListEdit.Response.parser(), new NetworkManager.Callback<UserListEdit.Response>() {
            @Override
            public void onResponse(UserListEdit.Response response) {
                // Both edits share MSG_EDIT_FAILED, so a handler cannot tell which edit failed.
                manager.sendEmptyMessage(response.getCode() == ResultResponse.Code.SC_SUCCESS ? done : UserListFragment.MSG_EDIT_FAILED);
            }

            @Override
            public void onFailure(Exception e) {
                manager.sendEmptyMessage(UserListFragment.MSG_EDIT_FAILED);
            }
        });
    }
}
