/*
 * Lists one direction of transactions, given by transactionType, which must be set before the view
 * is made. The list loads PAGE_SIZE rows at a time. Page 0 is fetched when the view is set up and
 * again each time the tab becomes visible. Reaching the end of the list asks for the page after
 * the last one loaded. Results go into items, the same list the adapter shows, and a tap opens
 * that transaction in a dialog.
 */
package io.gifto.wallet.ui.rosecoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import io.gifto.wallet.pullandloadmore.LoadMoreListView;
import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.dialogs.BuyCoinDialogFragment;
import io.gifto.wallet.ui.manager.FragmentType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.WalletCallback;
import unnamed.TransactionAdapter;
import unnamed.TransactionListRequest;
import unnamed.TransactionResponse;
import unnamed.WalletApi;

/**
 * A wallet tab listing the sent or the received transactions, newest first, a page more as the
 * list reaches its end; a tap shows the transaction.
 */
public class TransactionListFragment extends BaseFragment implements LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    private static final int PAGE_SIZE = 20;
    private String transactionType;
    private final List<TransactionResponse> items = new ArrayList<>();
    private LoadMoreListView list;
    private TransactionAdapter adapter;
    /**
     * page holds the last page loaded, not the next one. It changes only after a load succeeds, so
     * a failed load-more is retried with the same number.
     */
    private int page;

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.HISTORY;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new LoadMoreListView(inflater.getContext());
    }

    @Override
    protected void onViewCreated(View view) {
        list = (LoadMoreListView) view;
    }

    @Override
    protected void setupViews() {
        adapter = new TransactionAdapter(getContext(), transactionType, items);
        list.setAdapter(adapter);
        list.setOnLoadMoreListener(this);
        list.setOnItemClickListener(this);
        load(0);
    }

    /**
     * The tab loads again each time it comes into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // list is null until the view exists, so a visibility hint that arrives before
        // onCreateView loads nothing; setupViews does the first load instead.
        if (isVisibleToUser && list != null) {
            load(0);
        }
    }

    @Override
    public void onLoadMore() {
        load(page + 1);
    }

    private void load(final int page) {
        WalletApi.fetchTransactions(new TransactionListRequest(transactionType, page, PAGE_SIZE), new WalletCallback<List<TransactionResponse>>() {
            @Override
            public void onSuccess(String code, List<TransactionResponse> data) {
                // Page 0 replaces the rows and any later page is appended: loading page 0 and then
                // page 1 gives at most 40 rows.
                if (page == 0) {
                    items.clear();
                }
                items.addAll(data);
                TransactionListFragment.this.page = page;
                adapter.notifyDataSetChanged();
                // resetLoading runs on both success and failure, so the list can ask for more
                // again either way.
                list.resetLoading();
            }

            @Override
            public void onFailure(ApiError error) {
                list.resetLoading();
                if (isAdded()) {
                    Toast.makeText(getContext(), error.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions inside items open a dialog; any other row is ignored.
        if (position < items.size()) {
            BuyCoinDialogFragment.newInstance().setTransaction(items.get(position)).setDirection(transactionType).show(getActivity().getSupportFragmentManager());
        }
    }
}
