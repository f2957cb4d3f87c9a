/*
 * Shows one transaction's details, using the TransactionResponse and the direction set on the
 * fragment before display. setupViews fills in the id, time and amount, then picks one binder by
 * transaction type: "tip", then "move" or "update", and any other type is treated as a transfer.
 * The direction decides whether the counterparty is shown as recipient with a fee, or as sender
 * with the fee row hidden. The close button goes back through the activity.
 */
package io.gifto.wallet.ui.rosecoin;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.gifto.wallet.ui.activity.GiftoActivity;
import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.dialogs.BuyCoinDialogFragment;
import io.gifto.wallet.ui.manager.FragmentType;

import java.util.Date;

import unnamed.AppResources.Color;
import unnamed.AppResources.Id;
import unnamed.AppResources.Layout;
import unnamed.AppResources.Strings;
import unnamed.Identity;
import unnamed.TransactionResponse;
import unnamed.StringUtils;

public class TransactionDetailFragment extends BaseFragment implements View.OnClickListener {
    TextView transactionIdView;
    TextView createTimeView;
    TextView fromToLabelView;
    TextView fromToView;
    TextView amountView;
    TextView noteView;
    ImageView closeButton;
    LinearLayout fromToLayout;
    LinearLayout feeLayout;
    TextView feeView;
    /**
     * Must be set before setupViews runs, which uses it without a null check.
     */
    private TransactionResponse transaction;
    /**
     * Defaults to "send"; only the exact string "send" selects the outgoing layout, and any other
     * value is treated as incoming.
     */
    private String direction = "send";

    public void setTransaction(TransactionResponse transaction) {
        this.transaction = transaction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.HISTORY_DETAIL;
    }

    @Override
    public boolean isBackable() {
        return false;
    }

    @Override
    public void onStart() {
        // Sets the shared fromDetail flag true, which createContentView reads in order to skip
        // setHasOptionsMenu.
        fromDetail = true;
        super.onStart();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!fromDetail) {
            setHasOptionsMenu(true);
        }

        // When a buy-coin dialog instance exists, both of its icons are hidden while this detail
        // is shown.
        if (BuyCoinDialogFragment.getInstance() != null) {
            BuyCoinDialogFragment.getInstance().setLeftIcon(View.GONE, Color.edoopad_white);
            BuyCoinDialogFragment.getInstance().setRightIcon(View.GONE, Color.edoopad_white);
        }

        return inflater.inflate(Layout.fragment_rosecoin_transaction_detail, null);
    }

    @Override
    protected void onViewCreated(View view) {
        transactionIdView = view.findViewById(Id.tv_transaction_id);
        createTimeView = view.findViewById(Id.tv_create_time);
        fromToLabelView = view.findViewById(Id.tv_from_to_label);
        fromToView = view.findViewById(Id.tv_from_to);
        amountView = view.findViewById(Id.tv_amount);
        noteView = view.findViewById(Id.tv_note);
        closeButton = view.findViewById(Id.btn_close);
        fromToLayout = view.findViewById(Id.ll_from_to);
        feeLayout = view.findViewById(Id.ll_transaction_fee);
        feeView = view.findViewById(Id.tv_transaction_fee);
    }

    @Override
    protected void setupViews() {
        transactionIdView.setText(transaction.getTransactionId());

        // createdAt is parsed as epoch milliseconds; a non-numeric value throws
        // NumberFormatException, while an empty one shows "#".
        if (StringUtils.isNotEmpty(transaction.getCreatedAt())) {
            long createDate = Long.parseLong(transaction.getCreatedAt());
            String s = DateFormat.format(StringUtils.getDateTimeFormat(false), new Date(createDate)).toString();
            createTimeView.setText(s);
        } else {
            createTimeView.setText("#");
        }

        amountView.setText(transaction.getAmount());
        String type = transaction.getTransactionType();

        // Matching is case-sensitive and tolerates a null type because the literal is on the left;
        // a null type falls through to bindTransfer.
        if ("tip".equals(type)) {
            bindTip();
        } else if ("move".equals(type) || "update".equals(type)) {
            bindRefresh();
        } else {
            bindTransfer();
        }

        closeButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == Id.btn_close) {
            GiftoActivity.getInstance().onBackPressed();
        }
    }

    /**
     * Shows the note, or a placeholder when it is empty, then picks the counterparty: for "send",
     * the recipient and fee; otherwise, the sender with the fee row hidden. The name is preferred,
     * and identity data is shown when the name is empty.
     */
    private void bindTransfer() {
        noteView.setText(StringUtils.isNotEmpty(transaction.getNote()) ? transaction.getNote() : getString(Strings.no_note));

        if (direction.equals("send")) {
            fromToLabelView.setText(getString(Strings.to));
            Identity toUser = transaction.getToParty();

            if (StringUtils.isNotEmpty(toUser.getName())) {
                fromToView.setText(toUser.getName());
            } else {
                fromToView.setText(toUser.getIdentityData());
            }

            feeView.setText(transaction.getTransferFee());
        } else {
            fromToLabelView.setText(getString(Strings.from));
            Identity fromUser = transaction.getFromParty();

            if (StringUtils.isNotEmpty(fromUser.getName())) {
                fromToView.setText(fromUser.getName());
            } else {
                fromToView.setText(fromUser.getIdentityData());
            }

            feeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the from/to row but keeps the fee visible, and uses a fixed note in place of the
     * transaction's own.
     */
    private void bindRefresh() {
        noteView.setText(getString(Strings.refresh_rosecoin_on_blockchain));
        fromToLayout.setVisibility(View.GONE);
        feeView.setText(transaction.getTransferFee());
    }

    /**
     * Uses the same party and fee logic as bindTransfer, but shows a fixed tipping note instead of
     * the transaction's note.
     */
    private void bindTip() {
        noteView.setText(getString(Strings.tipping));

        if (direction.equals("send")) {
            fromToLabelView.setText(getString(Strings.to));
            Identity toUser = transaction.getToParty();

            if (StringUtils.isNotEmpty(toUser.getName())) {
                fromToView.setText(toUser.getName());
            } else {
                fromToView.setText(toUser.getIdentityData());
            }

            feeView.setText(transaction.getTransferFee());
        } else {
            fromToLabelView.setText(getString(Strings.from));
            Identity fromUser = transaction.getFromParty();

            if (StringUtils.isNotEmpty(fromUser.getName())) {
                fromToView.setText(fromUser.getName());
            } else {
                fromToView.setText(fromUser.getIdentityData());
            }

            feeLayout.setVisibility(View.GONE);
        }
    }
}
