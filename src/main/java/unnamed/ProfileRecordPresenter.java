/*
 * Posts an empty ProfileRecord request and reports the answer to the manager as message 19001 with
 * the wrapped response, or 19002.
 */
package unnamed;

import com.ixdevex.uplive.proto.ProfileRecord;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * Loads the user's record: 19001 with a ProfileRecordModel, or 19002.
 */
public class ProfileRecordPresenter {

    private final ComponentManager manager;

    public ProfileRecordPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    public void requestRecord() {
        // The request has no fields to set, so the default instance is sent as it is.
        NetworkManager.post(manager, "ProfileRecord", ProfileRecord.Request.getDefaultInstance(), ProfileRecord.Response.parser(),
                new NetworkManager.Callback<ProfileRecord.Response>() {
                    @Override
                    public void onResponse(ProfileRecord.Response response) {
                        // Only SC_SUCCESS is wrapped; any other server code and a failed call both
                        // end as an empty 19002, so the receiver cannot tell them apart.
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            manager.sendMessage(manager.obtainMessage(19001, new ProfileRecordModel(response)));
                        } else {
                            manager.sendEmptyMessage(19002);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        manager.sendEmptyMessage(19002);
                    }
                });
    }
}
