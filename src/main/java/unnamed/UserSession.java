package unnamed;

import com.ixdevex.uplive.model.db.BindMobileSwitchModel;

/**
 * The signed-in user's country, bound mobile number and the bind-mobile switch of that country,
 * as the server last told them (SettingsPresenter.loadSession); the switch is kept in the
 * database.
 */
public class UserSession {

    public static BindMobileSwitchModel bindMobileSwitch;
    private static String mobile = "";

    public static String getCountry() {
        return AppConfig.getCountry();
    }

    public static String getMobile() {
        return mobile;
    }

    public static void setMobile(String number) {
        mobile = number;
    }

    /** Keeps what the server said: the user's number and what needs one in the country. */
    static void update(String country, String actions, String number) {
        mobile = number;
        if (!country.isEmpty()) {
            bindMobileSwitch = new BindMobileSwitchModel(country, actions);
            DatabaseManager.getDaoSession().getBindMobileSwitchModelDao().insertOrReplace(bindMobileSwitch);
        }
    }
}
