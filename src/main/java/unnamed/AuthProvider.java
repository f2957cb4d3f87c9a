package unnamed;

/**
 * The authorization the wallet server takes: the app's session token.
 */
public class AuthProvider {

    public static String getAuthorization() {
        return AppConfig.getToken();
    }
}
