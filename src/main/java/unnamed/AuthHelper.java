package unnamed;

/**
 * The wallet's view of the signed-in user: the wallet user info last loaded, how the user signed
 * in, and the stored passphrase.
 */
public class AuthHelper {

    private static WalletUserInfo user;

    /** How the user signed in: login type 1 is with a password, guests have none (0). */
    public static class Session {

        public int getLoginType() {
            return AppConfig.isGuestMode() ? 0 : 1;
        }
    }

    public static Session getSession() {
        return new Session();
    }

    public static WalletUserInfo getUser() {
        return user;
    }

    public static void setUser(WalletUserInfo user) {
        AuthHelper.user = user;
    }

    /** The user's e-mail, when the wallet server knows the user by one; else empty. */
    public static String getEmail() {
        String identity = user == null ? null : user.getIdentityData();
        return identity != null && identity.contains("@") ? identity : "";
    }

    public static boolean isStorePassphraseEnabled() {
        return FeatureSwitch.isSupported();
    }

    public static String getStoredPassphrase() {
        return AppPrefs.getString("userSecurePassphrase", "");
    }

    public static void storePassphrase(String passphrase) {
        AppPrefs.putString("userSecurePassphrase", passphrase);
    }
}
