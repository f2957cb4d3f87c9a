/*
 * Checks the wallet home screen: the balance, the SENT and RECEIVED tabs, the detail dialog for a
 * sent tip, the detail fragment for incoming entries, and the address dialog behind the balance.
 * Most tests start from annTippedBob, which gives Ann and Bob wallets, has Ann tip Bob 5, and
 * opens Ann's screen once it reads 95. Views are located by their visible text through shown,
 * which waits for find over the window's decor view. The wallet field always holds the screen
 * opened last, and that is the screen shown searches.
 */
package io.gifto.wallet.ui.rosecoin;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.UserRegister;

import io.gifto.wallet.WalletScreens;
import io.gifto.wallet.ui.activity.GiftoActivity;
import io.gifto.wallet.ui.dialogs.BitmapDialogFragment;
import io.gifto.wallet.ui.dialogs.BuyCoinDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest extends WalletScreens {

    /**
     * Assigned by annTippedBob or by a test directly. A test that opens another user's screen
     * reassigns it, so later searches follow that screen.
     */
    private GiftoActivity wallet;

    /** Ann tipped Bob 5 RSC; Ann's wallet is open. */
    private UserRegister.Response annTippedBob() throws Exception {
        UserRegister.Response ann = user("Ann");
        UserRegister.Response bob = user("Bob");
        // 202 is the status the stub server is expected to give an accepted tip. The 95 awaited
        // below is the 100 a new wallet shows minus the 5 sent.
        assertEquals(202, tip(ann, bob, "5"));
        wallet = open(ann);
        Screens.waitFor(() -> wallet.findViewById(R.id.tv_balance) != null && "95".equals(text(wallet, R.id.tv_balance)));
        return bob;
    }

    private View shown(String text) throws Exception {
        // The wait only proves the text appeared, so the view is looked up a second time to return
        // it.
        Screens.waitFor(() -> find(wallet.getWindow().getDecorView(), text) != null);
        return find(wallet.getWindow().getDecorView(), text);
    }

    @Test
    public void homeShowsTheBalanceAndTheTabsListWhatWasSentAndReceived() throws Exception {
        UserRegister.Response bob = annTippedBob();
        assertEquals("RoseCoin balance", text(wallet, R.id.tv_rosecoin_label));
        tap(shown("SENT"));
        // The amount and the "Tip" label are expected in one row, so the search for "Tip" is
        // limited to the parent of the "-5" view.
        assertNotNull(find((View) shown("-5").getParent(), "Tip"));
        wallet = open(bob);
        tap(shown("RECEIVED"));
        assertNotNull(find((View) shown("+5").getParent(), "Tip"));
    }

    @Test
    public void aTapOnASentTipShowsItsDetail() throws Exception {
        annTippedBob();
        tap(shown("SENT"));
        View row = (View) shown("-5").getParent();
        ListView list = (ListView) row.getParent();
        // performItemClick hands the press to the list's item click listener with the row's
        // position, which a plain click on the row view would not do.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Screens.waitFor(() -> BuyCoinDialogFragment.getInstance() != null && BuyCoinDialogFragment.getInstance().getDialog() != null);
        View detail = BuyCoinDialogFragment.getInstance().getDialog().getWindow().getDecorView();
        Screens.waitFor(() -> find(detail, "Bob") != null);
        assertNotNull(find(detail, "To"));
        assertTrue(detail.findViewById(R.id.tv_transaction_fee).isShown());
        detail.findViewById(R.id.btn_close).performClick();
        // The dialog fragment's static instance is expected to become null once the dialog is
        // closed.
        Screens.waitFor(() -> BuyCoinDialogFragment.getInstance() == null);
    }

    @Test
    public void detailShowsTheSenderOfWhatCameInAndNoPartyForARefresh() throws Exception {
        wallet = open(user(null));
        // Two fragments are pushed in order, a tip and then a move. The checks before
        // onBackPressed see the move; the checks after it see the tip again.
        for (String type : new String[]{"tip", "move"}) {
            TransactionDetailFragment detail = new TransactionDetailFragment();
            // A one-item JSON list gives a received entry whose sending party carries only
            // identityData.
            detail.setTransaction(JsonParser.parseItemList("[{\"createdAt\":\"0\",\"transactionType\":\"" + type + "\",\"fromParty\":{\"identityData\":\"5557999\"}}]").get(0));
            detail.setDirection("receive");
            wallet.showFragment(detail, true);
            Screens.waitFor(() -> detail.getView() != null);
        }
        // A move is expected to show a blockchain note with no from/to row. After going back, the
        // tip shows "From" with the sender's identityData and no fee row.
        assertEquals("RoseCoin moved on the blockchain", text(wallet, R.id.tv_note));
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_from_to).getVisibility());
        wallet.onBackPressed();
        Screens.waitFor(() -> "From".equals(text(wallet, R.id.tv_from_to_label)));
        assertEquals("5557999", text(wallet, R.id.tv_from_to));
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_transaction_fee).getVisibility());
    }

    @Test
    public void aTapOnTheBalanceShowsTheWalletAddress() throws Exception {
        annTippedBob();
        // The tap goes to the parent of the balance icon rather than to the icon itself.
        tap((View) wallet.findViewById(R.id.icon_balance).getParent());
        Screens.waitFor(() -> BitmapDialogFragment.getInstance() != null && BitmapDialogFragment.getInstance().getDialog() != null);
        View image = BitmapDialogFragment.getInstance().getDialog().getWindow().getDecorView();
        Screens.waitFor(() -> image.findViewById(R.id.tv_message) != null);
        assertTrue(((TextView) image.findViewById(R.id.tv_message)).getText().toString().startsWith("rsc"));
        // The address text is expected to start with "rsc", and the image bitmap to be 240 pixels
        // wide.
        assertEquals(240, ((BitmapDrawable) ((ImageView) image.findViewById(R.id.iv_image)).getDrawable()).getBitmap().getWidth());
    }
}
