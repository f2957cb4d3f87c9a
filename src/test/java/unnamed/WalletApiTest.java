/*
 * Runs the wallet API under Robolectric with helpers inherited from WalletScreens. Each test gets
 * users from user() and logs one in with AppConfig.saveLogin. It then calls WalletApi and blocks
 * on an Answer for the reply. The history test reads received tips one row per page and expects
 * the newest first. The transfer test sends 7 and expects a "transfer" row for that amount on both
 * accounts.
 */
package unnamed;

import com.ixdevex.uplive.proto.UserRegister;

import io.gifto.wallet.WalletScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletApiTest extends WalletScreens {

    @Test
    public void readsTheHistoryPageByPageNewestFirst() throws Exception {
        UserRegister.Response bob = user("Bob");
        for (String sender : new String[]{"Ann", "Cy"}) {
            tip(user(sender), bob, "3");
        }
        AppConfig.saveLogin(bob.getUid(), bob.getToken(), false);
        // Cy tipped after Ann, so with one row per page, page 0 gives Cy, page 1 gives Ann, and
        // page 2 gives an empty list, which is compared as null.
        for (int page = 0; page < 3; page++) {
            Answer<List<TransactionResponse>> history = new Answer<>();
            WalletApi.fetchTransactions(new TransactionListRequest("receive", page, 1), history);
            List<?> items = (List<?>) history.await().data;
            assertEquals(page == 0 ? "Cy" : page == 1 ? "Ann" : null, items.isEmpty() ? null : ((TransactionResponse) items.get(0)).getFromParty().getName());
        }
    }

    @Test
    public void transferMovesTheCoinsListedOnBothSides() throws Exception {
        UserRegister.Response ann = user("Ann");
        UserRegister.Response bob = user("Bob");
        AppConfig.saveLogin(ann.getUid(), ann.getToken(), false);
        Answer<ApiResult> sent = new Answer<>();
        WalletApi.transferRosecoin(new TransferRequest(account(bob), account(ann), "7", "walletpw", "RSC"), sent);
        assertEquals("202", sent.await().code);
        // Ann's "send" list and Bob's "receive" list are each read under that user's own login,
        // and both must start with the transfer.
        for (UserRegister.Response user : new UserRegister.Response[]{ann, bob}) {
            AppConfig.saveLogin(user.getUid(), user.getToken(), false);
            Answer<List<TransactionResponse>> history = new Answer<>();
            WalletApi.fetchTransactions(new TransactionListRequest(user == ann ? "send" : "receive", 0, 1), history);
            TransactionResponse row = (TransactionResponse) ((List<?>) history.await().data).get(0);
            assertEquals("transfer 7", row.getTransactionType() + " " + row.getAmount());
        }
    }
}
