/*
 * Wraps four server calls of the settings screens and turns each answer into a message for the
 * manager that owns this presenter. Every call goes through NetworkManager.post with a Reply whose
 * what is one of the MSG_ constants, so the manager's handleMessage picks the case by what and
 * casts obj to the matching response type. The mobile-bind and session calls first write to
 * UserSession on success and only then send the message, so a handler already sees the updated
 * session.
 */
package unnamed;

import com.ixdevex.uplive.proto.BindMobileSwitch;
import com.ixdevex.uplive.proto.IdentityCheck;
import com.ixdevex.uplive.proto.MobileBind;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.SettingSet;

/**
 * The settings screens' server calls. Each answer reaches the manager as a message whose obj is
 * the server's response; a call that fails sends 10000.
 */
public class SettingsPresenter {

    /**
     * Reply codes 20301 to 20304; a manager tells the four answers apart by these, and a failed
     * call of any of them by 10000.
     */
    public static final int MSG_SETTINGS = 20301;
    public static final int MSG_IDENTITY = 20302;
    public static final int MSG_MOBILE_BOUND = 20303;
    public static final int MSG_SESSION = 20304;

    /**
     * Target of every reply message, and also handed to NetworkManager.post with each call.
     */
    private final ComponentManager manager;

    public SettingsPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    /** Turns a setting on or off; with an empty name only loads the settings. */
    public void setSetting(String name, boolean on) {
        // The answer is sent as MSG_SETTINGS whatever its code, so the receiver has to check the
        // code itself.
        NetworkManager.post(manager, "SettingSet", SettingSet.Request.newBuilder().setName(name).setOn(on).build(),
                SettingSet.Response.parser(), new Reply<SettingSet.Response>(MSG_SETTINGS));
    }

    public void checkIdentity(String name, String idNumber) {
        NetworkManager.post(manager, "IdentityCheck", IdentityCheck.Request.newBuilder().setName(name).setIdNumber(idNumber).build(),
                IdentityCheck.Response.parser(), new Reply<IdentityCheck.Response>(MSG_IDENTITY));
    }

    /** Binds the number; once bound, the session knows it. */
    public void bindMobile(final String mobile, String code) {
        NetworkManager.post(manager, "MobileBind", MobileBind.Request.newBuilder().setMobile(mobile).setVerifyCode(code).build(),
                MobileBind.Response.parser(), new Reply<MobileBind.Response>(MSG_MOBILE_BOUND) {
                    @Override
                    public void onResponse(MobileBind.Response response) {
                        // Only a successful answer stores the number, and it is stored before
                        // super sends the message, so the MSG_MOBILE_BOUND handler reads the new
                        // number.
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            UserSession.setMobile(mobile);
                        }
                        super.onResponse(response);
                    }
                });
    }

    /** Loads the user's mobile number and the bind-mobile switch of the user's country into UserSession. */
    public void loadSession() {
        // Read once and captured, so the session is updated for the country that was asked about
        // even if the session's country changes while the call runs.
        final String country = UserSession.getCountry();
        NetworkManager.post(manager, "BindMobileSwitch", BindMobileSwitch.Request.newBuilder().setCountry(country).build(),
                BindMobileSwitch.Response.parser(), new Reply<BindMobileSwitch.Response>(MSG_SESSION) {
                    @Override
                    public void onResponse(BindMobileSwitch.Response response) {
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            UserSession.update(country, response.getActions(), response.getMobile());
                        }
                        super.onResponse(response);
                    }
                });
    }

    /**
     * Inner class so it can reach manager; the anonymous subclasses do their work in onResponse
     * first and then call super to send the message.
     */
    private class Reply<T> implements NetworkManager.Callback<T> {
        private final int what;

        Reply(int what) {
            this.what = what;
        }

        @Override
        public void onResponse(T response) {
            manager.sendMessage(manager.obtainMessage(what, response));
        }

        @Override
        public void onFailure(Exception e) {
            // Sends only the code and drops the exception, so the receiver cannot tell which call
            // failed.
            manager.sendEmptyMessage(10000);
        }
    }
}
