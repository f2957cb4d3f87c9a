/*
 * Carries the five values of the create-wallet call's body; the constructor sets each one once,
 * and no shown code changes them afterwards.
 */
package unnamed;

/**
 * Body of the create-wallet call.
 */
public class CreateWalletRequest {

    private String email;
    private String password;
    private String firstname;
    private String lastname;
    private String currency;

    public CreateWalletRequest(String email, String password, String firstname, String lastname, String currency) {
        this.email = email;
        this.password = password;
        this.firstname = firstname;
        this.lastname = lastname;
        this.currency = currency;
    }
}
