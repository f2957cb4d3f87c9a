/*
 * Drives the RoseCoin wallet creation form on the wallet screen against the stub server that the
 * shared base class starts before each test. One test creates a wallet for a user who has none,
 * confirms the ready dialog and waits for a balance of 100. It then reopens the form, expects the
 * first-name row to be hidden, and expects a second creation to be refused. The other test runs a
 * table of inputs through the same form, and each row names the dialog message it expects.
 */
package io.gifto.wallet.ui.rosecoin;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;

import io.gifto.wallet.WalletScreens;
import io.gifto.wallet.ui.activity.GiftoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CreateRoseCoinWalletTest extends WalletScreens {

    @Test
    public void createsTheWalletOnce() throws Exception {
        // user(null) signs up without a wallet, so the screen is expected to offer the create
        // button instead of a balance.
        GiftoActivity wallet = open(user(null));
        Screens.waitFor(() -> wallet.findViewById(R.id.btn_create_wallet).isShown());
        tap(wallet.findViewById(R.id.btn_create_wallet));
        Screens.waitFor(() -> wallet.findViewById(R.id.btn_create) != null);
        assertEquals("Create RoseCoin wallet", wallet.getTitle().toString());
        fill(wallet, "walletpw", "walletpw", "Ann");
        Screens.waitFor(() -> "Your RoseCoin wallet is ready.".equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> wallet.findViewById(R.id.tv_balance) != null && "100".equals(text(wallet, R.id.tv_balance)));

        wallet.showFragment(new CreateRoseCoinWalletFragment(), true);
        Screens.waitFor(() -> wallet.findViewById(R.id.btn_create) != null);
        // Once the user has a wallet, the form is expected to hide the first-name row, which is
        // why fill below passes an empty first name.
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_first_name).getVisibility());
        fill(wallet, "walletpw", "walletpw", "");
        Screens.waitFor(() -> "You already have a RoseCoin wallet.".equals(dialogMessage()));
    }

    @Test
    public void checksThePasswordAndNamesButAsksAGuestForNoPassword() throws Exception {
        GiftoActivity wallet = open(user(null));
        // Each row holds the password, the confirmation, the first name and the expected message.
        // For example, "abcd" has 4 characters, one short of the 5 required. "Annabelle Louise" is
        // 9 + 1 + 6 = 16 characters, one over the 15 allowed.
        String[][] cases = {{"", "", "", "Please enter a password"}, {"   ", "", "", "The password cannot be only spaces"},
                {"wallet pw", "", "", "The password cannot contain spaces"}, {"abcd", "", "", "The password needs at least 5 characters"},
                {"walletpw", "", "", "Please confirm the password"}, {"walletpw", "walletpx", "", "The passwords do not match"},
                {"walletpw", "walletpw", "Annabelle Louise", "A name can have at most 15 characters"},
                {"", "", "Gus", "Your RoseCoin wallet is ready."}};
        for (String[] input : cases) {
            // The last row saves the same uid and token with the flag set to true, which the guest
            // sign-in elsewhere also uses. The wallet is then expected to be created with no
            // password at all.
            if (input[2].equals("Gus")) {
                AppConfig.saveLogin(AppConfig.getUid(), AppConfig.getToken(), true);
            }
            wallet.showFragment(new CreateRoseCoinWalletFragment(), true);
            Screens.waitFor(() -> wallet.findViewById(R.id.btn_create) != null);
            fill(wallet, input[0], input[1], input[2]);
            Screens.waitFor(() -> input[3].equals(dialogMessage()));
            // The dialog is dismissed so that dialogMessage, which reads only a showing dialog,
            // cannot report this row's message during the next round's wait.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /**
     * Types the password, the confirmation and the first name in that order, then taps create
     * through tap. tap first advances the clock a second so the press is not dropped as a quick
     * repeat.
     */
    private static void fill(GiftoActivity wallet, String password, String confirm, String firstName) {
        Screens.type(wallet, R.id.et_password, password);
        Screens.type(wallet, R.id.et_confirm_password, confirm);
        Screens.type(wallet, R.id.et_firstname, firstName);
        tap(wallet.findViewById(R.id.btn_create));
    }
}
