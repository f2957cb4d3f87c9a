/*
 * Sends profile requests through NetworkManager.post and turns each answer into a message on the
 * manager. load reports a parsed profile only on success. follow and block share the Changed
 * callback, which forwards the server's result code whatever it is. Every transport failure
 * becomes an empty 10000.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.proto.ProfileGet;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.UserFollow;
import com.ixdevex.uplive.proto.UserListEdit;

/**
 * Loads a user's profile (MSG_PROFILE with a ProfileModel), follows or blocks the user and back
 * (MSG_CHANGED with a ResponseBaseModel); a failed call is 10000.
 */
public class ProfilePresenter {

    public static final int MSG_PROFILE = 10091;
    public static final int MSG_CHANGED = 10092;

    private final ComponentManager manager;

    public ProfilePresenter(ComponentManager manager) {
        this.manager = manager;
    }

    public void load(long uid) {
        NetworkManager.post(manager, "ProfileGet", ProfileGet.Request.newBuilder().setUid(uid).build(), ProfileGet.Response.parser(),
                new NetworkManager.Callback<ProfileGet.Response>() {
                    @Override
                    public void onResponse(ProfileGet.Response response) {
                        // Only SC_SUCCESS yields a profile; any other code is sent as the same
                        // empty 10000 as a failed call, so the receiver cannot tell a refusal from
                        // a network error.
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            manager.sendMessage(manager.obtainMessage(MSG_PROFILE, ProfileModel.from(response.getProfile())));
                        } else {
                            manager.sendEmptyMessage(10000);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        manager.sendEmptyMessage(10000);
                    }
                });
    }

    public void follow(long uid, boolean follow) {
        // setFollow carries the wanted state, so passing false undoes a follow with the same
        // request type.
        NetworkManager.post(manager, "UserFollow", UserFollow.Request.newBuilder().setUid(uid).setFollow(follow).build(),
                UserFollow.Response.parser(), new Changed<UserFollow.Response>() {
                    @Override
                    public void onResponse(UserFollow.Response response) {
                        // The code is forwarded even when it is not SC_SUCCESS, so whoever handles
                        // MSG_CHANGED must check model.code itself.
                        changed(response.getCode());
                    }
                });
    }

    public void block(long uid, boolean block) {
        // Blocking edits the KIND_BLACKLIST user list: add true puts the uid on it, add false
        // takes it off.
        NetworkManager.post(manager, "UserListEdit", UserListEdit.Request.newBuilder().setType(UserListPresenter.KIND_BLACKLIST)
                .setUid(uid).setAdd(block).build(), UserListEdit.Response.parser(), new Changed<UserListEdit.Response>() {
                    @Override
                    public void onResponse(UserListEdit.Response response) {
                        changed(response.getCode());
                    }
                });
    }

    /**
     * Inner rather than static, so changed and onFailure reach this presenter's manager; each
     * subclass supplies only onResponse.
     */
    private abstract class Changed<T> implements NetworkManager.Callback<T> {

        void changed(ResultResponse.Code code) {
            ResponseBaseModel model = new ResponseBaseModel();
            model.code = code;
            manager.sendMessage(manager.obtainMessage(MSG_CHANGED, model));
        }

        @Override
        public void onFailure(Exception e) {
            manager.sendEmptyMessage(10000);
        }
    }
}
