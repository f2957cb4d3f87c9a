/*
 * Runs the room's gift panel around one GiftPresenter whose replies come back through
 * handleMessage. The loaded catalogue builds one tab button per group and shows the first, and the
 * grid lists only gifts passing the visibility filter. Sending asks the presenter for a combo
 * count that continues the current combo for the same gift. The server's combo reply becomes the
 * combo state, which comboStep counts up through EventBus; it also restarts free gifts and queues
 * full-screen ones. While a recharge dialog is open, messages are offered to its Recharger first.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdevex.uplive.live.model.LiveDiamondModel;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ResultResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's gifts: a panel of the catalogue's tabs (their shown gifts) and the user's
 * diamonds; sending the picked gift, again and again for a combo that counts up step by step;
 * free gifts that count down, then flash; decoration gifts played one at a time (a GiftQueue on
 * this controller); and a dialog to buy diamonds, also when they run short.
 */
public class RoomGiftModule extends EmptyRoomModule implements View.OnClickListener, AdapterView.OnItemClickListener,
        Handler.Callback, GiftController {

    /**
     * A what-code for the send reply, passed to the presenter with the request.
     */
    private static final int MSG_SENT = 10131;
    private static final GiftTab.GiftFilter SHOWN = new GiftTab.GiftFilter() {
        @Override
        public boolean accept(GiftModel gift) {
            return gift.isVisible();
        }
    };
    private final GiftPresenter presenter;
    /**
     * Plays full-screen gifts in turn by calling back this module as its GiftController.
     */
    private final GiftQueue queue = new GiftQueue(this);
    private final List<GiftItem> items = new ArrayList<>();
    private GiftListModel catalogue;
    private GiftModel selected;
    /**
     * The last request sent; a not-enough-diamonds reply sizes the recharge from it, and a combo
     * reply records it as the combo's send info.
     */
    private GiftSendModel lastSend;
    /**
     * The combo in progress, or null; picking a different gift ends it.
     */
    private GiftComboState combo;
    /**
     * Uptime of the last countdown tick, so a late run can count the ticks it missed.
     */
    private long counted;
    private Recharger recharger;
    private View panel;
    private LinearLayout tabs;
    private BaseListAdapter<GiftItem> adapter;
    private TextView diamonds;
    private TextView comboText;
    private TextView decor;
    private TextView notice;

    /** Ticks the free gifts' countdown and flash until each is done, catching up late ticks. */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long interval = 0;
            for (GiftModel gift : catalogue.getGifts()) {
                if (gift.isLimited() && gift.getStage() < GiftModel.STATE_FINISHED) {
                    interval = gift.getIntervalMs();
                    // Missed intervals are caught up: with an interval of 1000 and 3500 ms since
                    // the last tick, 3 ticks are counted, and at least one tick runs every time.
                    for (long ticks = Math.max(1, (now - counted) / interval); ticks > 0; ticks--) {
                        gift.countDown();
                    }
                }
            }
            counted = now;
            adapter.notifyDataSetChanged();
            // interval holds the last counting gift's interval and stays 0 when none is still
            // counting, which stops the loop.
            if (interval > 0) {
                manager.postDelayed(this, interval);
            }
        }
    };

    /** Counts the combo shown up by one a turn until it reaches the server's count. */
    private final Runnable comboStep = new Runnable() {
        @Override
        public void run() {
            // Each step posts itself again instead of looping, so every count is drawn on its own
            // turn, and the ComboCounter event updates the label.
            if (combo != null && combo.advance()) {
                EventBusHub.post(new ComboCounter(combo.getCurrentCount()));
                manager.post(this);
            }
        }
    };

    public RoomGiftModule(ComponentManager manager) {
        super(manager);
        presenter = new GiftPresenter(manager);
    }

    @Override
    public void initViews(View v) {
        panel = v.findViewById(R.id.room_gift_panel);
        tabs = v.findViewById(R.id.room_gift_tabs);
        diamonds = v.findViewById(R.id.room_diamonds);
        comboText = v.findViewById(R.id.room_combo);
        decor = v.findViewById(R.id.room_decor);
        notice = v.findViewById(R.id.room_gift_notice);
        v.findViewById(R.id.room_gifts).setVisibility(View.VISIBLE);
        v.findViewById(R.id.room_gifts).setOnClickListener(this);
        v.findViewById(R.id.room_recharge).setOnClickListener(this);
        v.findViewById(R.id.room_gift_send).setOnClickListener(this);
        adapter = new BaseListAdapter<GiftItem>(manager, items) {
            @Override
            public View getView(int position, View cell, ViewGroup parent) {
                if (cell == null) {
                    cell = LayoutInflater.from(manager.getContext()).inflate(R.layout.item_gift, parent, false);
                }
                // Cells are recycled, so every field, the background included, is set on each
                // bind.
                bindCell(cell, items.get(position).getGift());
                return cell;
            }
        };
        GridView grid = v.findViewById(R.id.room_gift_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        EventBusHub.register(this);
        presenter.loadGifts();
    }

    private void bindCell(View cell, GiftModel gift) {
        ((TextView) cell.findViewById(R.id.gift_name)).setText(gift.getName());
        ProgressBar progress = cell.findViewById(R.id.gift_progress);
        progress.setVisibility(gift.isLimited() && !gift.isFinished() ? View.VISIBLE : View.GONE);
        progress.setProgress(gift.getProgress());
        ((TextView) cell.findViewById(R.id.gift_price)).setText(!gift.isLimited() ? resourceHelper.getString(R.string.gift_diamonds, gift.getPrice())
                : gift.isFinished() ? resourceHelper.getString(R.string.gift_free) : resourceHelper.getString(R.string.gift_free_in, gift.getRemainingSeconds()));
        // Selection wins over a free gift's color; other cells clear any background left from
        // recycling.
        if (gift.equals(selected)) {
            cell.setBackgroundResource(R.color.gift_selected);
        } else if (gift.isLimited()) {
            cell.setBackgroundColor(gift.getBackgroundColor(manager.getContext()));
        } else {
            cell.setBackgroundResource(0);
        }
    }

    private void showTab(GiftTab tab) {
        items.clear();
        // Only gifts that pass SHOWN are listed; the tab's others are skipped.
        for (GiftModel gift : tab.filterGifts(SHOWN)) {
            items.add(new GiftItem(gift));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = items.get(position).getGift();
        // Picking another gift drops the combo and its label, so the next send starts at 1.
        if (combo != null && combo.getItem().getId() != selected.getGiftId()) {
            combo = null;
            comboText.setText("");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.room_gifts) {
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The balance is reloaded on every tap, also when the panel is being hidden.
            presenter.loadDiamond();
        } else if (v.getId() == R.id.room_recharge) {
            openRecharge(0);
        } else if (v.getId() == R.id.room_gift_send && selected != null) {
            send(selected);
        } else if (v.getTag() instanceof GiftTab) {
            showTab((GiftTab) v.getTag());
        }
    }

    private void send(GiftModel gift) {
        if (gift.isLimited() && !gift.isFinished()) {
            manager.showToast(resourceHelper.getString(R.string.gift_free_wait, gift.getRemainingSeconds()));
            return;
        }
        boolean again = combo != null && combo.getItem().getId() == gift.getGiftId();
        // A repeat of the combo's gift asks for one past the combo's end count, so after a combo
        // that ended at 4 the next send asks for 5; otherwise the count starts at 1.
        lastSend = new GiftSendModel(1, again ? combo.getEndCount() + 1 : 1, gift.getPrice(), false, gift.getGiftId(), 0);
        // A repeat reuses the combo's first send time; a new send takes the current time.
        lastSend.setSendTime(again ? combo.getSendInfo().getSendTime() : System.currentTimeMillis());
        presenter.translate(buildRequest(1).toBuilder().setGiftId(gift.getGiftId()).setAmount(lastSend.getSendGiftAmount())
                .setSendTime(lastSend.getSendTime()).build(), MSG_SENT);
    }

    private void openRecharge(long price) {
        Dialog dialog = new Dialog(manager.getActivity());
        dialog.setTitle(R.string.recharge_title);
        // Each opening builds a new panel and Recharger, and the Recharger loads its groups and
        // balance as soon as it is made.
        RechargeDiamondView view = new RechargeDiamondView(manager, LayoutInflater.from(manager.getContext()), null);
        view.initViews();
        dialog.setContentView(view.getView());
        // price is 0 from the recharge button, or the cost worked out from the last send when
        // diamonds ran short.
        view.setLiveDiamondModel(new LiveDiamondModel(price, dialog));
        recharger = new Recharger(manager, view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dropped on dismiss so handleMessage stops passing messages to it; the balance is
                // then reloaded.
                recharger = null;
                presenter.loadDiamond();
            }
        });
        dialog.show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The Recharger sees every message first while a dialog is open, and the cases below still
        // run after it, so a balance reply refreshes both the dialog and this panel.
        boolean handled = recharger != null && recharger.handleMessage(msg);
        if (msg.what == GiftPresenter.MSG_GIFTS) {
            catalogue = (GiftListModel) msg.obj;
            tabs.removeAllViews();
            for (GiftTab tab : catalogue.getGroups()) {
                Button button = new Button(manager.getContext());
                button.setText(tab.getName());
                button.setTag(tab);
                button.setOnClickListener(this);
                tabs.addView(button);
            }
            if (!catalogue.getGroups().isEmpty()) {
                showTab(catalogue.getGroups().get(0));
            }
            // Each load restarts the countdown against the new catalogue.
            startCountDown();
        } else if (msg.what == GiftPresenter.MSG_BALANCE) {
            diamonds.setText(resourceHelper.getString(R.string.gift_diamonds, AppConfig.getDiamond()));
        } else if (msg.what == MSG_SENT) {
            onSent(((ResponseBaseModel) msg.obj).getCode());
        } else if (msg.what == GiftPresenter.MSG_COMBO) {
            onCombo((ComboGiftModel) msg.obj);
        } else {
            // Other messages count as handled only if the Recharger took them.
            return handled;
        }
        return true;
    }

    private void startCountDown() {
        // Any pending tick is removed first so only one countdown loop runs, and counted is reset
        // so the first run counts a single tick.
        manager.removeCallbacks(countDown);
        counted = SystemClock.uptimeMillis();
        manager.post(countDown);
    }

    private void onSent(ResultResponse.Code code) {
        if (code == ResultResponse.Code.SC_SUCCESS) {
            diamonds.setText(resourceHelper.getString(R.string.gift_diamonds, AppConfig.getDiamond()));
        } else if (code == ResultResponse.Code.SC_DIAMOND_NOT_ENOUGH) {
            // The dialog's price is the last send's gift amount times its send amount.
            openRecharge((long) lastSend.getGiftAmount() * lastSend.getSendGiftAmount());
        } else if (code == ResultResponse.Code.SC_FREE_GIFT_NOT_READY) {
            manager.showToast(R.string.gift_free_not_ready);
        } else {
            manager.showToast(AccountPresenter.messageFor(code));
        }
    }

    private void onCombo(ComboGiftModel sent) {
        GiftModel gift = catalogue.getGiftMap().get(sent.getGiftId());
        // A fresh state for the sent gift; it replaces the current combo only when isSameAs says
        // they differ, so an ongoing combo keeps its shown count.
        GiftComboState state = new GiftComboState(AppConfig.getUid(), new GiftItem(gift), 0);
        state.setSendInfo(lastSend);
        state.setGift(gift);
        if (!state.isSameAs(combo)) {
            combo = state;
        }
        // The server's combo count becomes the end that comboStep counts up to.
        combo.setEndCount(sent.getComboTimes());
        manager.post(comboStep);
        if (gift.isLimited()) {
            // A free gift that was sent starts its countdown again, and the loop is restarted to
            // tick it.
            gift.reset();
            startCountDown();
        }
        if (gift.isFullscreenEffect()) {
            // The queue entry names the sender as "you" and the live's user as the receiver, or an
            // empty name before room info arrives.
            queue.enqueue(new GiftQueue.QueueEntry(resourceHelper.getString(R.string.gift_you),
                    roomInfo == null ? "" : roomInfo.getLive().getUsername(), gift));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComboCounter(ComboCounter counter) {
        if (combo != null) {
            comboText.setText(resourceHelper.getString(R.string.gift_combo, combo.getItem().getGift().getName(), counter.comboCount));
        }
    }

    @Override
    public void playGiftEffect(String senderId, GiftModel gift) {
        // Posted through the manager, like the other queue callbacks, so the view is touched on
        // the manager's thread.
        manager.post(new Runnable() {
            @Override
            public void run() {
                decor.startAnimation(AnimationUtils.loadAnimation(manager.getContext(), android.R.anim.fade_in));
            }
        });
    }

    @Override
    public void showGiftNotice(final String senderId, final String targetId, final String giftName) {
        manager.post(new Runnable() {
            @Override
            public void run() {
                notice.setText(resourceHelper.getString(R.string.gift_notice, senderId, targetId, giftName));
                notice.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public GiftQueueItem getNextDecorItem() {
        // Always null, so no decor item is offered to the queue from here.
        return null;
    }

    @Override
    public void showDecor(final GiftModel gift) {
        manager.post(new Runnable() {
            @Override
            public void run() {
                // A null gift hides the decor line and clears its text.
                decor.setVisibility(gift == null ? View.GONE : View.VISIBLE);
                decor.setText(gift == null ? "" : resourceHelper.getString(R.string.gift_decor, gift.getName()));
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBusHub.unregister(this);
    }
}
