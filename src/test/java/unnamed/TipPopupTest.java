/*
 * Exercises tipping from the wallet through the tip popup. popup finds it as the content view of
 * the latest showing PopupWindow. One test tips from the screen, typing the password once and then
 * relying on the stored passphrase. The others call WalletApi.showConfirmPopup through send, which
 * returns an Answer that fills when the wallet callback runs and can be awaited. Server refusals
 * are expected to arrive as a code plus a message, and a dismissed password popup to leave the
 * Answer empty. The amount check should reject input below the smallest tip, and a phone that
 * reads fingerprints should send with the stored passphrase after a touch.
 */
package unnamed;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.UserRegister;

import io.gifto.wallet.WalletScreens;
import io.gifto.wallet.ui.activity.GiftoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipPopupTest extends WalletScreens {

    /**
     * Returns null when there is no popup or the latest one is closed, so waits can poll until a
     * new popup is showing.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * Sets text directly on an EditText inside a popup's view, whereas fields in the activity are
     * filled with Screens.type.
     */
    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    @Test
    public void tipsAUserWithTheTypedPasswordThenWithTheStoredOne() throws Exception {
        UserRegister.Response bob = user("Bob");
        GiftoActivity wallet = open(user("Ann"));
        Screens.waitFor(() -> wallet.findViewById(R.id.tip_row).isShown());
        Screens.type(wallet, R.id.et_receiver, account(bob));
        tap(wallet.findViewById(R.id.btn_tip_user));
        type(popup(), R.id.et_amount, "5");
        tap(popup().findViewById(R.id.btn_tip));
        // The first tip is expected to ask for the password in a second step, marked by a continue
        // button in the popup.
        Screens.waitFor(() -> popup() != null && popup().findViewById(R.id.btn_continue) != null);
        type(popup(), R.id.et_password, "walletpw");
        tap(popup().findViewById(R.id.btn_continue));
        Screens.waitForToast("You sent a tip of 5 RSC");
        // A successful tip with a typed password is expected to store that password as the
        // passphrase.
        assertEquals("walletpw", AuthHelper.getStoredPassphrase());

        // With the passphrase stored, the password row is expected to be hidden. This second tip
        // is expected to be refused while the first is still being sent, and the balance to settle
        // at 95, the 100 start minus the 5 sent.
        wallet.findViewById(R.id.btn_tip_user).performClick();
        assertEquals(View.GONE, popup().findViewById(R.id.rl_password).getVisibility());
        type(popup(), R.id.et_amount, "1");
        popup().findViewById(R.id.btn_tip).performClick();
        Screens.waitForToast("Your last tip is still being sent. Please try again in a moment.");
        Screens.waitFor(() -> "95".equals(text(wallet, R.id.tv_balance)));
    }

    /** Shows the tip popup for the amount and sends it. */
    private static Answer<TransferSummary> send(Activity activity, String receiver, String amount) {
        // A fresh Answer is created per call; its code stays null until the callback runs, which
        // is the condition await polls for.
        Answer<TransferSummary> answer = new Answer<>();
        WalletApi.showConfirmPopup(activity, receiver, amount, answer);
        // The popup is expected to open already filled with the amount passed in.
        assertEquals(amount, ((EditText) popup().findViewById(R.id.et_amount)).getText().toString());
        tap(popup().findViewById(R.id.btn_tip));
        return answer;
    }

    private static String tip(Activity activity, String receiver, String amount, String storedPassphrase) throws Exception {
        // The passphrase is stored first, so the popup can send without asking, as in the second
        // tip of the first test. Code and data are then joined into one string, such as "401002
        // The wallet password is wrong".
        AuthHelper.storePassphrase(storedPassphrase);
        Answer<TransferSummary> answer = send(activity, receiver, amount).await();
        return answer.code + " " + answer.data;
    }

    @Test
    public void theServersRefusalsReachTheTipperInWords() throws Exception {
        String bob = account(user("Bob"));
        GiftoActivity wallet = open(user("Ann"));
        assertEquals("401002 The wallet password is wrong", tip(wallet, bob, "1", "walletpx"));
        // A wrong passphrase is expected to be cleared from storage, leaving the empty string.
        assertEquals("", AuthHelper.getStoredPassphrase());
        assertEquals("404002 That user has no wallet", tip(wallet, account(user(null)), "1", "walletpw"));
        // 100.5 is just over the 100 a new wallet shows in these tests.
        assertEquals("400006 Your balance is too low for this tip", tip(wallet, bob, "100.5", "walletpw"));
        // A made-up uid and token are expected to draw a plain 401 from the server instead of a
        // six-digit wallet code.
        AppConfig.saveLogin(1, "none", false);
        assertEquals("401 Please sign in", tip(wallet, bob, "1", "walletpw"));
    }

    @Test
    public void aPasswordPopupClosedWithBackSendsNoTip() throws Exception {
        String bob = account(user("Bob"));
        GiftoActivity wallet = open(user("Ann"));
        Answer<TransferSummary> answer = send(wallet, bob, "1");
        Screens.waitFor(() -> popup() != null && popup().findViewById(R.id.btn_continue) != null);
        // The popup is dismissed directly, as a back press would. The sleep and the main-looper
        // idle give any late callback time to run before the check that the answer stayed empty.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answer.code);
    }

    @Test
    public void anAmountMustBeANumberOfAtLeastTheSmallestTip() throws Exception {
        TipPopup popup = new TipPopup(open(user(null)));
        // Pairs of an amount and its expected validity. Empty and non-numeric text fail, 0.000009
        // falls just below the smallest tip, 0.00001 meets it, and the comma-grouped "1,000.5" is
        // accepted.
        String[][] cases = {{"", "false"}, {"abc", "false"}, {"0.000009", "false"}, {"0.00001", "true"}, {"1,000.5", "true"}};
        for (String[] amount : cases) {
            popup.amountInput.setText(amount[0]);
            assertEquals(amount[0], Boolean.parseBoolean(amount[1]), popup.isInputValid());
        }
        // An amount below the minimum is expected to make the notice view visible.
        popup.amountInput.setText("0.000009");
        assertEquals(View.VISIBLE, popup.amountNotice.getVisibility());
    }

    @Test
    public void aPhoneThatReadsFingerprintsSendsTheStoredPasswordOnATouch() throws Exception {
        String bob = account(user("Bob"));
        GiftoActivity wallet = open(user("Ann"));
        // The shadow reports detected hardware and enrolled fingerprints, and the preference turns
        // fingerprint use on. With a passphrase stored, the popup is expected to ask for a touch,
        // which authenticationSucceeds simulates, and the tip of 2 then completes.
        ShadowFingerprintManager fingerprints = Shadow.extract(wallet.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        AuthHelper.storePassphrase("walletpw");
        AppPrefs.putBoolean("useFingerPrint", true);
        Answer<TransferSummary> answer = send(wallet, bob, "2");
        Screens.waitFor(() -> "Touch the fingerprint sensor to send the tip".equals(dialogMessage()));
        fingerprints.authenticationSucceeds();
        assertEquals("2", ((TransferSummary) answer.await().data).getAmount());
    }
}
