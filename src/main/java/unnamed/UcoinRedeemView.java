/*
 * The page's kind picks the button label, and the balance first comes from the "ucoin" extra, 0 if
 * absent. Submit parses the typed amount and sends 10063 with it as obj; later showWithdrawStatus
 * stores the record's id, replaces the balance, shows the record and makes Check visible, whose
 * tap sends 10068 with that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdevex.uplive.model.mall.WithdrawStatusModel;
import com.ixdevex.uplive.profile.ui.fragment.PageFragment;

/**
 * Redeems U-coins for diamonds, or withdraws them (the page's kind): the U-coins the user has
 * (extra "ucoin"), the amount and the button (10063); after it, the record and Check status (10068).
 */
public class UcoinRedeemView extends BaseView {

    private final TextView balance;
    private final EditText amount;
    private final TextView status;
    private final View check;
    /**
     * Set by showWithdrawStatus; null before it, and sent as the obj of 10068.
     */
    private String recordId;

    public UcoinRedeemView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.redeem, inflater, parent);
        balance = view.findViewById(R.id.redeem_balance);
        amount = view.findViewById(R.id.redeem_amount);
        status = view.findViewById(R.id.redeem_status);
        check = view.findViewById(R.id.redeem_check);
        // The fragment must be a PageFragment, or this cast throws.
        boolean withdraw = ((PageFragment) manager.fragment).kind() == IncomePresenter.KIND_WITHDRAW;
        ((TextView) view.findViewById(R.id.redeem_submit)).setText(withdraw ? R.string.income_withdraw : R.string.income_redeem);
        // getLongExtra gives 0 when the extra is absent.
        balance.setText(context.getString(R.string.income_ucoin, manager.getActivity().getIntent().getLongExtra("ucoin", 0)));
    }

    @Override
    public void initViews() {
        view.findViewById(R.id.redeem_submit).setOnClickListener(this);
        check.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Check and submit share this listener, so Check is told apart by identity.
        if (v == check) {
            manager.sendMessage(manager.obtainMessage(10068, recordId));
            return;
        }
        int coins;
        try {
            // Example: " 250 " gives 250 and "-3" gives -3; an empty field, "2.5" or a number past
            // int range gives 0, which is still sent.
            coins = Integer.parseInt(amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            coins = 0;
        }
        manager.sendMessage(manager.obtainMessage(10063, coins));
    }

    public void showWithdrawStatus(WithdrawStatusModel record) {
        recordId = record.getId();
        // The record's balance replaces the one from the extra.
        balance.setText(context.getString(R.string.income_ucoin, record.getBalance()));
        status.setText(context.getString(R.string.redeem_record, record.getTitle(), record.getAmount(),
                getString(record.getStatusName())));
        // Check is made visible here, once recordId has been set.
        check.setVisibility(View.VISIBLE);
    }
}
