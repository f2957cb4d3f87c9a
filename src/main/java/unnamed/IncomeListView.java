/*
 * Shows U-coin records as plain text rows in an ArrayAdapter, which setData fills with models the
 * manager passes on. The page kind, read from the hosting PageFragment, decides whether the U-coin
 * line and the three header buttons appear. The redeem and withdraw buttons pass the last U-coin
 * count as "ucoin", the withdrawals button passes nothing, and other clicks such as More go to the
 * base page view. Once any data or empty result has arrived, each resume asks the manager (102) to
 * load again.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixdevex.uplive.model.mall.WithdrawStatusModel;
import com.ixdevex.uplive.profile.ui.ExchangeListActivity;
import com.ixdevex.uplive.profile.ui.WithdrawActivity;
import com.ixdevex.uplive.profile.ui.WithdrawRecordsActivity;
import com.ixdevex.uplive.profile.ui.fragment.PageFragment;

/**
 * The U-coin records of IncomeListFragment, loaded again when the page shows again: the income
 * (with the U-coins the user has and the ways to redeem, withdraw and see the withdrawals), or the
 * withdrawals with their status.
 */
public class IncomeListView extends ListPageView {

    private final ArrayAdapter<String> adapter;
    private final boolean income;
    private long ucoin;
    /**
     * Set by the first setData or showEmptyError; until then onResume sends nothing, so a resume
     * before any result starts no second load.
     */
    private boolean loaded;

    public IncomeListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        income = ((PageFragment) manager.fragment).kind() == IncomePresenter.KIND_INCOME;
        if (income) {
            info.setVisibility(View.VISIBLE);
            // Shows 0 U-coins until the first page arrives.
            info.setText(context.getString(R.string.income_ucoin, 0L));
            addButton(R.id.income_redeem, R.string.income_redeem);
            addButton(R.id.income_withdraw, R.string.income_withdraw);
            addButton(R.id.income_withdrawals, R.string.income_withdrawals);
        }
    }

    @Override
    public void onResume() {
        if (loaded) {
            manager.sendEmptyMessage(102);
        }
    }

    public void setData(IncomeListModel model, boolean append) {
        loaded = true;
        // Clears any loading, empty or error line now that records are here.
        showLine(0);
        // A first page (append false) replaces the rows; a More page, sent by the presenter with
        // arg1 1, adds to them.
        if (!append) {
            adapter.clear();
        }
        // Keeps the page number so that More asks for page + 1; for example, after page 2 has
        // loaded, More sends 103 with 3.
        page = model.page;
        ucoin = model.ucoin;
        info.setText(context.getString(R.string.income_ucoin, ucoin));
        for (WithdrawStatusModel record : model.records) {
            adapter.add(context.getString(R.string.income_record, record.getTitle(), record.getAmount(),
                    DateUtils.formatDateTime(context, record.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME),
                    getString(record.getStatusName())));
        }
        // A page with no records hides More; a page with any records shows it again.
        more.setVisibility(model.records.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyError() {
        loaded = true;
        adapter.clear();
        super.showEmptyError();
    }

    @Override
    public void onClick(View v) {
        Activity activity = manager.getActivity();
        Bundle extras = new Bundle();
        // The extras are built on every tap, but only the redeem and withdraw screens receive
        // them.
        extras.putLong("ucoin", ucoin);
        if (v.getId() == R.id.income_redeem) {
            Navigator.startActivity(activity, ExchangeListActivity.class, extras);
        } else if (v.getId() == R.id.income_withdraw) {
            Navigator.startActivity(activity, WithdrawActivity.class, extras);
        } else if (v.getId() == R.id.income_withdrawals) {
            Navigator.startActivity(activity, WithdrawRecordsActivity.class);
        } else {
            super.onClick(v);
        }
    }
}
