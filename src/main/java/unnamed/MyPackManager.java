/*
 * Lists the gifts in the user's bag as text rows, keeps only the valid ones or only the expired
 * ones, and sorts them in the chosen order. The view asks GiftPresenter for the bag on set-up; the
 * answer is stored and shown. Each sort button sends MSG_SORT with a sort type, which reshows the
 * stored bag. The expired button sends a negative type instead and opens a second pack screen for
 * expired gifts, where that button is hidden.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.MyPackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's gift bag: its gifts still valid (or, for "expired", those past their time), sorted
 * newest first, by soonest expiry or by price.
 */
public class MyPackManager extends ComponentManager {

    private static final int MSG_SORT = 10160;
    /**
     * True on the expired screen: rows then hold items past the bag's current time, otherwise
     * items not yet past it.
     */
    private final boolean expired;
    private final GiftPresenter presenter = new GiftPresenter(this);
    private ArrayAdapter<String> rows;
    private View empty;
    private GiftBagResponse bag;
    /**
     * Kept across loads, so a sort chosen before the bag arrives applies once it does.
     */
    private int sortType = GiftGridItem.SORT_BY_RECEIVE_TIME;

    public MyPackManager(BaseFragment fragment, final LayoutInflater inflater, final ViewGroup container, boolean expired) {
        super(fragment, inflater, container);
        this.expired = expired;
        attachView(new BaseView(this, inflater, container) {
            {
                inflate(R.layout.view_my_pack, inflater, container);
            }

            @Override
            public void initViews() {
                rows = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
                ((ListView) view.findViewById(R.id.pack_list)).setAdapter(rows);
                empty = view.findViewById(R.id.pack_empty);
                view.findViewById(R.id.pack_newest).setOnClickListener(this);
                view.findViewById(R.id.pack_expiring).setOnClickListener(this);
                view.findViewById(R.id.pack_price).setOnClickListener(this);
                view.findViewById(R.id.pack_expired).setOnClickListener(this);
                view.findViewById(R.id.pack_expired).setVisibility(MyPackManager.this.expired ? View.GONE : View.VISIBLE);
                presenter.loadGiftBag();
            }

            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The expired button maps to -1, which handleMessage reads as a request to open
                // the expired screen, not as a sort type.
                sendMessage(obtainMessage(MSG_SORT, id == R.id.pack_newest ? GiftGridItem.SORT_BY_RECEIVE_TIME
                        : id == R.id.pack_expiring ? GiftGridItem.SORT_BY_EXPIRE_TIME : id == R.id.pack_price ? GiftGridItem.SORT_BY_PRICE : -1, 0));
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == GiftPresenter.MSG_BAG) {
            bag = (GiftBagResponse) msg.obj;
            show();
        } else if (msg.what == MSG_SORT && msg.arg1 < 0) {
            Bundle extras = new Bundle();
            extras.putBoolean("expired", true);
            Navigator.startActivity(activity, MyPackActivity.class, extras);
        } else if (msg.what == MSG_SORT) {
            sortType = msg.arg1;
            show();
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }

    @SuppressWarnings("unchecked")
    private void show() {
        // With no bag yet there is nothing to show; a sort tap before loading only records the
        // type.
        if (bag == null) {
            return;
        }
        // Gifts are keyed by gift id so each item can be joined with its gift; the sorter gets the
        // same map.
        SparseGiftMap<GiftModel> gifts = new SparseGiftMap<>();
        for (GiftModel gift : bag.getGiftList()) {
            gifts.put(gift.getGiftId(), gift);
        }
        List<GiftGridItem> items = new ArrayList<>();
        for (GiftGridItem item : bag.getItems()) {
            // Reads as (expireTime < currentTime) == expired. With expireTime 100 and currentTime
            // 200 the item is past its time, so only the expired screen lists it. The bag's
            // current time is used, not the device clock.
            if (item.getExpireTime() < bag.getCurrentTime() == expired) {
                item.setGift(gifts.get(item.getGiftId()));
                items.add(item);
            }
        }
        GiftGridItem.GiftSorter sorter = new GiftGridItem.GiftSorter(gifts);
        sorter.setType(sortType);
        Collections.sort(items, sorter);
        rows.clear();
        for (GiftGridItem item : items) {
            // An item with no gift shows an empty name; the expiry is shown as year-month-day.
            rows.add(getContext().getString(R.string.pack_row, item.getGift() == null ? "" : item.getGift().getName(), item.getAmount(),
                    DateFormat.format("yyyy-MM-dd", item.getExpireTime())));
        }
        // The empty view shows when the filter leaves no items.
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
