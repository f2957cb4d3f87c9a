package unnamed;

import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.UserListEdit;

/**
 * Hides or shows the user in a host's ranks on the server; then searches again (102) to show it,
 * or, as the user may not cloak (not VIP), tells so (200501).
 */
public class RankCloakingEventHandler {

    private final ComponentManager manager;

    public RankCloakingEventHandler(ComponentManager manager) {
        this.manager = manager;
    }

    public void updateCloakingStatus(long uid, int status) {
        UserListEdit.Request request = UserListEdit.Request.newBuilder().setType(UserListPresenter.KIND_CLOAKED).setUid(uid).setAdd(status == 1).build();
        NetworkManager.post(manager, "UserListEdit", request, UserListEdit.Response.parser(), new NetworkManager.Callback<UserListEdit.Response>() {
            @Override
            public void onResponse(UserListEdit.Response response) {
                if (response.getCode() == ResultResponse.Code.SC_RANK_NO_RIGHT) {
                    manager.hideLoading();
                    manager.sendEmptyMessage(200501);
                } else {
                    manager.sendMessage(manager.obtainMessage(102, 1, 0, ((RankCloakingView) manager.getContentView()).getQuery()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                manager.hideLoading();
                manager.showToast(R.string.pull_to_refresh_network_error_label);
            }
        });
    }
}
