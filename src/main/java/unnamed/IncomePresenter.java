/*
 * Sends the U-coin protobuf calls through NetworkManager with the page kind as the request type
 * and turns each answer into a message on the manager, which updates the screen. The kind is read
 * once from the PageFragment. loadIncomeList wraps each record together with the response's U-coin
 * count and packs the page into an IncomeListModel. redeem posts an amount with a request id the
 * caller gives, and queryRedeemStatus reuses the list call with an id instead of a page. A failure
 * of any of the three calls sends 10000 with no detail.
 */
package unnamed;

import com.ixdevex.uplive.model.mall.WithdrawStatusModel;
import com.ixdevex.uplive.profile.ui.fragment.PageFragment;
import com.ixdevex.uplive.proto.IncomeList;
import com.ixdevex.uplive.proto.IncomeRedeem;
import com.ixdevex.uplive.proto.ResultResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The U-coin calls of the page's kind (income, redeem for diamonds, withdraw): a page of records
 * comes as 10070 (arg1 1 to add it to those shown), none on the first page as 10071; a redeem as
 * 10064 with its record, refused as 10066 with the server's message, which also tells a
 * record's status; a failed call is 10000.
 */
public class IncomePresenter {

    public static final int KIND_INCOME = 0;
    public static final int KIND_REDEEM = 1;
    public static final int KIND_WITHDRAW = 2;

    private final ComponentManager manager;
    private final int kind;

    public IncomePresenter(ComponentManager manager) {
        this.manager = manager;
        // The manager's fragment must be a PageFragment, or construction throws a
        // ClassCastException.
        kind = ((PageFragment) manager.fragment).kind();
    }

    public void loadIncomeList(final int page, final boolean append) {
        list(IncomeList.Request.newBuilder().setType(kind).setPage(page).build(), new NetworkManager.Callback<IncomeList.Response>() {
            @Override
            public void onResponse(IncomeList.Response response) {
                List<WithdrawStatusModel> records = new ArrayList<>();
                for (IncomeList.Record record : response.getRecordsList()) {
                    records.add(new WithdrawStatusModel(record, response.getUcoin()));
                }
                // Only page 1 counts as empty; an empty later page, such as page 3 with no
                // records, still goes out as 10070, so the view can hide More.
                if (records.isEmpty() && page == 1) {
                    manager.sendEmptyMessage(10071);
                } else {
                    // arg1 carries append as 1 or 0, and the model carries page so the view knows
                    // which page to ask for next.
                    manager.sendMessage(manager.obtainMessage(10070, append ? 1 : 0, 0, new IncomeListModel(response.getUcoin(), page, records)));
                }
            }

            @Override
            public void onFailure(Exception e) {
                manager.sendEmptyMessage(10000);
            }
        });
    }

    public void redeem(long requestId, int amount) {
        // The request id is passed through as given; nothing here makes or checks it.
        NetworkManager.post(manager, "IncomeRedeem", IncomeRedeem.Request.newBuilder().setType(kind).setAmount(amount)
                .setRequestId(requestId).build(), IncomeRedeem.Response.parser(), new NetworkManager.Callback<IncomeRedeem.Response>() {
            @Override
            public void onResponse(IncomeRedeem.Response response) {
                // Any code other than SC_SUCCESS goes out as 10066 with the server's message, not
                // just one particular failure code.
                if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                    manager.sendMessage(manager.obtainMessage(10064, new WithdrawStatusModel(response.getRecord(), response.getUcoin())));
                } else {
                    manager.sendMessage(manager.obtainMessage(10066, response.getMessage()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                manager.sendEmptyMessage(10000);
            }
        });
    }

    public void queryRedeemStatus(final String id) {
        list(IncomeList.Request.newBuilder().setType(kind).setId(id).build(), new NetworkManager.Callback<IncomeList.Response>() {
            @Override
            public void onResponse(IncomeList.Response response) {
                // Sends one 10066 for each returned record; for id "42", each message begins "42:
                // " and ends with the status text. With no records, nothing is sent.
                for (IncomeList.Record record : response.getRecordsList()) {
                    // The U-coin count is given as 0 because only the status name is used.
                    manager.sendMessage(manager.obtainMessage(10066, id + ": " + manager.getString(new WithdrawStatusModel(record, 0).getStatusName())));
                }
            }

            @Override
            public void onFailure(Exception e) {
                manager.sendEmptyMessage(10000);
            }
        });
    }

    /**
     * Both list reads share the IncomeList endpoint and its parser.
     */
    private void list(IncomeList.Request request, NetworkManager.Callback<IncomeList.Response> callback) {
        NetworkManager.post(manager, "IncomeList", request, IncomeList.Response.parser(), callback);
    }
}
