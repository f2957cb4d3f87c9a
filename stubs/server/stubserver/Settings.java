package stubserver;

import com.ixdevex.uplive.proto.BindMobileSwitch;
import com.ixdevex.uplive.proto.IdentityCheck;
import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.SettingSet;

import java.util.HashMap;
import java.util.Map;

/**
 * The stub server's settings: each user's on/off settings (notifications, gifts), identity checks
 * sent for review, and what needs a bound mobile number in which country.
 */
class Settings {

    /** Every setting there is, with its value for a user who never changed it. */
    private static final Map<String, Boolean> DEFAULTS = Map.of("live_notice", true, "message_notice", true, "gift_anonymous", false);
    /** By country, the rights (the app's bind-mobile right flags) that need a bound mobile number. */
    private static final Map<String, String> BIND_MOBILE_ACTIONS = Map.of("EG", "dynamic,comment,txt,barrage");
    private final Map<Long, Map<String, Boolean>> settings = new HashMap<>();
    /** The name and ID number each user sent, kept for review. */
    private final Map<Long, String[]> identities = new HashMap<>();

    void install(StubServer server) {
        server.command("SettingSet", (body, uid) -> {
            SettingSet.Request r = SettingSet.Request.parseFrom(body);
            Code code = uid == 0 ? Code.SC_SESSION_INVALID
                    : !r.getName().isEmpty() && !DEFAULTS.containsKey(r.getName()) ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code != Code.SC_SUCCESS) {
                return SettingSet.Response.newBuilder().setCode(code).build();
            }
            Map<String, Boolean> mine = settings.computeIfAbsent(uid, user -> new HashMap<>(DEFAULTS));
            if (!r.getName().isEmpty()) {
                mine.put(r.getName(), r.getOn());
            }
            return SettingSet.Response.newBuilder().putAllSettings(mine).build();
        });
        server.command("IdentityCheck", (body, uid) -> {
            IdentityCheck.Request r = IdentityCheck.Request.parseFrom(body);
            Code code = uid == 0 ? Code.SC_SESSION_INVALID
                    : r.getName().trim().isEmpty() || !r.getIdNumber().matches("[0-9A-Za-z]{6,20}") ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code != Code.SC_SUCCESS) {
                return IdentityCheck.Response.newBuilder().setCode(code).build();
            }
            identities.put(uid, new String[]{r.getName().trim(), r.getIdNumber()});
            return IdentityCheck.Response.newBuilder().setStatus(1).build();
        });
        server.command("BindMobileSwitch", (body, uid) -> {
            BindMobileSwitch.Request r = BindMobileSwitch.Request.parseFrom(body);
            Accounts.Account account = server.accounts.byUid.get(uid);
            if (account == null) {
                return BindMobileSwitch.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            String mobile = server.accounts.mobileOf(account);
            return BindMobileSwitch.Response.newBuilder().setActions(BIND_MOBILE_ACTIONS.getOrDefault(r.getCountry(), ""))
                    .setMobile(mobile).setReward(mobile.isEmpty() ? Accounts.MOBILE_REWARD : 0).build();
        });
    }
}
