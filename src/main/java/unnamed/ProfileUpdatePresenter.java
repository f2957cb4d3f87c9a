package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ProfileSet;

/**
 * Saves changes to the signed-in user's profile; the answer reaches the manager as 10013 with a
 * ResponseBaseModel, or 10000 when the call fails.
 */
public class ProfileUpdatePresenter {

    private final ComponentManager manager;

    public ProfileUpdatePresenter(ComponentManager manager) {
        this.manager = manager;
    }

    public void updateProfile(ProfileSet.Request request) {
        NetworkManager.post(manager, "ProfileSet", request, ProfileSet.Response.parser(), new NetworkManager.Callback<ProfileSet.Response>() {
            @Override
            public void onResponse(ProfileSet.Response response) {
                ResponseBaseModel model = new ResponseBaseModel();
                model.code = response.getCode();
                manager.sendMessage(manager.obtainMessage(10013, model));
            }

            @Override
            public void onFailure(Exception e) {
                manager.sendEmptyMessage(10000);
            }
        });
    }
}
