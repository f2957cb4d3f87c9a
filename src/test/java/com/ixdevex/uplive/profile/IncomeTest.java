/*
 * Exercises U-coin income end to end. A signed-in user reads their balance, redeems part of it for
 * diamonds and withdraws part, with each screen's text checked through Users.shows. A second test
 * drives the server directly through Users.call: it starts a show, has another user send a gift
 * and stops the show, then reads the host's diamonds and U-coins. A third test checks that a
 * repeated redeem request id returns the same response and that a redeem above the balance is
 * refused with a message naming the balance.
 */
package com.ixdevex.uplive.profile;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.profile.ui.CashProfitsActivity;
import com.ixdevex.uplive.profile.ui.ExchangeListActivity;
import com.ixdevex.uplive.profile.ui.WithdrawActivity;
import com.ixdevex.uplive.profile.ui.WithdrawRecordsActivity;
import com.ixdevex.uplive.proto.DiamondGet;
import com.ixdevex.uplive.proto.IncomeList;
import com.ixdevex.uplive.proto.IncomeRedeem;
import com.ixdevex.uplive.proto.MallTranslateAction;
import com.ixdevex.uplive.proto.RoomAnchorStart;
import com.ixdevex.uplive.proto.RoomAnchorStop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void incomeIsRedeemedForDiamondsAndWithdrawn() throws Exception {
        Users.signIn("5558001");
        CashProfitsActivity income = Users.open(CashProfitsActivity.class);
        String shown = Users.shows(income);
        // The pattern fixes the screen's first lines one by one, and (?s) lets the trailing .*
        // span the remaining lines. The balance is then cut out of the first line with the same
        // shape of pattern.
        assertTrue(shown, shown.matches("(?s)U-coins: \\d+\nRedeem for diamonds\nWithdraw\nWithdrawals\nGift from (Max|Ann) (1200|1000|300)\n.*"));
        long ucoin = Long.parseLong(shown.replaceAll("(?s)U-coins: (\\d+)\n.*", "$1"));
        Users.tap(income, "Redeem for diamonds");
        // Tapping redeem hands the balance to the next screen as the ucoin extra.
        assertEquals(ucoin, shadowOf(income).getNextStartedActivity().getLongExtra("ucoin", 0));

        ExchangeListActivity redeem = Users.open(ExchangeListActivity.class, "ucoin", ucoin);
        Screens.type(redeem, R.id.redeem_amount, "100");
        Users.tap(redeem, "Redeem for diamonds");
        // Redeeming 100 lowers the shown balance by 100, for example from 1500 to 1400, and adds a
        // record line marked done.
        assertTrue(Users.shows(redeem).startsWith("U-coins: " + (ucoin - 100) + "\n100\nRedeem for diamonds\nRedeemed for 100 diamonds: 100 U-coins, done\n"));
        Users.tap(redeem, "Check status");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith(": done"));

        WithdrawActivity withdraw = Users.open(WithdrawActivity.class, "ucoin", ucoin - 100);
        Screens.type(withdraw, R.id.redeem_amount, "99");
        Users.tap(withdraw, "Withdraw");
        // 99 is below the 100 minimum and is refused with a toast, whereas 150 is accepted and
        // listed as processing.
        Screens.waitForToast("At least 100 U-coins can be withdrawn");
        Screens.type(withdraw, R.id.redeem_amount, "150");
        Users.tap(withdraw, "Withdraw");
        assertTrue(Users.shows(withdraw).contains("Withdrawal: 150 U-coins, processing\n"));
        assertTrue(Users.shows(Users.open(WithdrawRecordsActivity.class)).startsWith("Withdrawal 150\n"));
        // The redeem of 100 plus the withdrawal of 150 take 250 off the starting balance.
        assertTrue(Users.shows(Users.open(CashProfitsActivity.class)).startsWith("U-coins: " + (ucoin - 250) + "\n"));
    }

    @Test
    public void giftsReachTheHostAsUcoinsOnly() throws Exception {
        // 5 followed by up to nine digits from nanoTime gives a new host number on each run, so no
        // gifts from an earlier run are counted for this host.
        String host = "5" + System.nanoTime() % 1_000_000_000L;
        Users.signIn(host);
        long room = RoomAnchorStart.Response.parseFrom(Users.call("RoomAnchorStart", RoomAnchorStart.Request.getDefaultInstance())).getRoomId();
        // The gift is sent by a user signed in with null, not by the host.
        Users.signIn(null);
        Users.call("MallTranslateAction", MallTranslateAction.Request.newBuilder().setOpType(1).setRoomId((int) room).setGiftId(1).setAmount(1).build());
        Users.signIn(host);
        Users.call("RoomAnchorStop", RoomAnchorStop.Request.newBuilder().setRoomId(room).build());
        // The host's diamonds stay at 500 while its U-coins reach 10, so the gift is paid out as
        // U-coins only.
        assertEquals(500, DiamondGet.Response.parseFrom(Users.call("DiamondGet", DiamondGet.Request.getDefaultInstance())).getDiamond());
        assertEquals(10, IncomeList.Response.parseFrom(Users.call("IncomeList", IncomeList.Request.getDefaultInstance())).getUcoin());
    }

    @Test
    public void redeemIsCountedOnceAndKeptWithinTheUcoins() throws Exception {
        Users.signIn("5558001");
        IncomeRedeem.Request request = IncomeRedeem.Request.newBuilder().setType(1).setAmount(10).setRequestId(System.nanoTime()).build();
        IncomeRedeem.Response first = IncomeRedeem.Response.parseFrom(Users.call("IncomeRedeem", request));
        // Resending the identical request, with the same request id, must return an equal
        // response, so the redeem is counted once.
        assertEquals(first, IncomeRedeem.Response.parseFrom(Users.call("IncomeRedeem", request)));
        // A new request id with an amount one above the balance is refused, and the message names
        // the balance.
        IncomeRedeem.Response tooMuch = IncomeRedeem.Response.parseFrom(Users.call("IncomeRedeem", request.toBuilder()
                .setRequestId(1).setAmount(first.getUcoin() + 1).build()));
        assertEquals("You have " + first.getUcoin() + " U-coins", tooMuch.getMessage());
        Users.signIn(null);
        // The user signed in with null has no U-coins, so even the original amount is refused.
        assertEquals("You have 0 U-coins", IncomeRedeem.Response.parseFrom(Users.call("IncomeRedeem", request)).getMessage());
    }
}
