/*
 * Shows a diamond recharge panel with a pay-channel picker and an amount picker, each opened as a
 * popup above its row, plus a buy button and a list of stored orders that can be resent. setGroups
 * flattens the recharge groups into channel items and selects the first one. That channel's
 * configs, filtered by minAmount, fill the amount list, and autoSelectAmount then picks an amount
 * from the shortfall against the live diamond model. Buying and resending are not done here: they
 * are posted as messages to manager, 10023 with the selected config and 10029 once per stored
 * order. Stored orders are read on a worker thread, and the visibility update is posted back
 * through manager.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdevex.uplive.live.model.LiveDiamondModel;
import com.ixdevex.uplive.model.json.RechargeConfigModel;
import com.ixdevex.uplive.widget.PopupWindowUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class RechargeDiamondView extends BaseRechargeView {
    private Button buyButton;
    private TextView channelNameText;
    private TextView amountText;
    private TextView diamondCountText;
    private LinearLayout amountSelectLayout;
    private LinearLayout channelSelectLayout;
    private View channelDivider;
    private LinearLayout orderListLayout;
    private LinearLayout emptyOrderLayout;
    private Button sendOrdersButton;
    private View dialogMask;

    private PopupWindow channelPopup;
    private View channelPopupView;
    private ListView channelListView;
    private ChannelAdapter channelAdapter;

    private PopupWindow amountPopup;
    private View amountPopupView;
    private ListView amountListView;
    private AmountAdapter amountAdapter;

    /**
     * The config sent by confirmBuy. It stays null until selectAmount gets a non-null config, and
     * until then the buy button does nothing.
     */
    private RechargeConfigModel selectedConfig;
    /**
     * Holds either a group code or a sub-channel code, whichever selectChannel was given. It is
     * set even when no group matches.
     */
    private String selectedChannelCode;
    private List<RechargeGroup> groups;
    /**
     * Created once in initViews and handed to ChannelAdapter; after that it is only cleared and
     * refilled by setGroups, never reassigned.
     */
    private List<ChannelItem> channelItems;
    /**
     * Created once in initViews and handed to AmountAdapter; setAmountConfigs clears and refills
     * this same instance.
     */
    private List<RechargeConfigModel> amountConfigs;
    private List<OrderInfo> orderInfos;
    private LiveDiamondModel liveDiamondModel;
    /**
     * Configs whose amount is below this are dropped in setAmountConfigs, so 150 is excluded and
     * 200 is kept.
     */
    private int minAmount = 200;

    /**
     * Pairs the code passed to selectChannel with the label shown in the channel list. The code is
     * a sub-channel code, or the group code for a group with no channels.
     */
    public class ChannelItem {
        public String code;
        public String name;

        public ChannelItem(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public RechargeDiamondView(@NonNull ComponentManager componentManager, @NonNull LayoutInflater inflater, ViewGroup parent) {
        super(componentManager, inflater, parent, null);
        // Stored orders are loaded as soon as the view is built. The posted update uses
        // orderListLayout and emptyOrderLayout, which initViews assigns.
        loadOrderInfos();
    }

    public void loadOrderInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The field is replaced from the worker thread; sendOrders reads it later, and
                    // sees null until this load has finished.
                    orderInfos = DatabaseManager.getDaoSession().getOrderInfoDao().loadAll();
                    // View visibility is changed only inside the runnable posted through manager,
                    // not on this worker thread.
                    manager.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty result shows the empty layout; any orders show the
                            // list layout instead.
                            if (!ListUtil.isNotEmpty(orderInfos)) {
                                orderListLayout.setVisibility(View.GONE);
                                emptyOrderLayout.setVisibility(View.VISIBLE);
                            } else {
                                orderListLayout.setVisibility(View.VISIBLE);
                                emptyOrderLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed load is only logged, so the two layouts keep their previous
                    // visibility.
                    ErrorLogger.log(e);
                }

            }
        }).start();
    }

    @Override
    public void inflateLayout(@NonNull LayoutInflater inflater, ViewGroup parent) {
        setContentView(R.layout.layout_recharge_diamond_view, inflater, parent);
    }

    @Override
    public void initViews() {
        buyButton = view.findViewById(R.id.confirmAndRechargeButton);
        sendOrdersButton = view.findViewById(R.id.send_order_button);
        channelNameText = view.findViewById(R.id.payChannelText);
        amountText = view.findViewById(R.id.diamondAmount);
        diamondCountText = view.findViewById(R.id.diamondCount);
        amountSelectLayout = view.findViewById(R.id.amount_select_layout);
        channelSelectLayout = view.findViewById(R.id.channel_select_layout);
        channelDivider = view.findViewById(R.id.view_line);
        orderListLayout = view.findViewById(R.id.order_list_layout);
        dialogMask = view.findViewById(R.id.dialog_mask);
        emptyOrderLayout = view.findViewById(R.id.empty_order_layout);

        // The mask is stretched to the full screen width and height so a tap anywhere outside the
        // panel lands on it and dismisses the dialog in onViewClick.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogMask.getLayoutParams();
        params.width = ListUtil.getScreenWidth(manager.getContext());
        params.height = ListUtil.getScreenHeight(manager.getContext());

        // Both lists must exist before the popups are built, because the adapters are created over
        // these instances.
        amountConfigs = new ArrayList<RechargeConfigModel>();
        channelItems = new ArrayList<ChannelItem>();

        initChannelPopup();
        initAmountPopup();

        refreshDiamondCount();

        amountSelectLayout.setOnClickListener(this);
        channelSelectLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        sendOrdersButton.setOnClickListener(this);
        dialogMask.setOnClickListener(this);
        orderListLayout.setOnClickListener(this);
        emptyOrderLayout.setOnClickListener(this);
    }

    /**
     * The shortfall used by autoSelectAmount depends on this model's price, so the amount is
     * re-picked whenever the model changes.
     */
    public void setLiveDiamondModel(LiveDiamondModel model) {
        this.liveDiamondModel = model;
        autoSelectAmount();
    }

    public void refreshDiamondCount() {
        diamondCountText.setText(String.valueOf(AppConfig.getDiamond()));
    }

    public void bindAmountText(TextView textView, RechargeConfigModel configModel) {
        // Shows the amount followed, in parentheses, by money divided by 100 and then the currency
        // symbol.
        textView.setText(configModel.getAmount() + "(" + (configModel.getMoney() / 100) + configModel.getCurrencySymbol() + ")");
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.send_order_button:
                sendOrders();
                break;
            case R.id.confirmAndRechargeButton:
                confirmBuy();
                break;
            case R.id.dialog_mask:
                // A tap on the mask closes the dialog held by the model; without a model the tap
                // does nothing.
                if (liveDiamondModel != null) {
                    liveDiamondModel.getDialog().dismiss();
                }
                break;
            case R.id.amount_select_layout:
                showAmountPopup();
                break;
            case R.id.channel_select_layout:
                showChannelPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Sends one message 10029 per stored order, each carrying its OrderInfo. Nothing is sent while
     * orderInfos is null or empty.
     */
    public void sendOrders() {
        if (ListUtil.isNotEmpty(orderInfos)) {
            for (OrderInfo info : orderInfos) {
                manager.sendMessage(manager.obtainMessage(10029, info));
            }
        }
    }

    public void confirmBuy() {
        if (selectedConfig != null) {
            // The event fires only when an amount is selected, just before the purchase message is
            // sent.
            Analytics.onEvent("chatroom_diaimond_buy_confirm");
            manager.sendMessage(manager.obtainMessage(10023, selectedConfig));
        }
    }

    public void showChannelPopup() {
        showPopupAbove(channelPopup, channelPopupView, channelSelectLayout);
    }

    public void showAmountPopup() {
        showPopupAbove(amountPopup, amountPopupView, amountSelectLayout);
    }

    /**
     * Looks for the code among the groups in order. A match on a group code shows the group name;
     * otherwise the group's channel codes are checked and the channel's own name is shown. In both
     * cases the amounts come from getChannelConfigs keyed by the same code. An unknown code
     * changes only selectedChannelCode. groups must have been set by setGroups first.
     */
    public void selectChannel(String channelCode) {
        boolean foundConfig = false;
        selectedChannelCode = channelCode;
        for (RechargeGroup group : groups) {
            // match on the group code itself
            if (selectedChannelCode.equals(group.getGroupCode())) {
                channelNameText.setText(group.getGroupName());
                setAmountConfigs(group.getChannelConfigs().get(channelCode));
                foundConfig = true;
                break;
            }
            // match on one of the group's channels
            for (String subChannelNameCode : group.getChannels()) {
                if (channelCode.equals(subChannelNameCode)) {
                    channelNameText.setText(group.getChannelNames().get(channelCode));
                    setAmountConfigs(group.getChannelConfigs().get(channelCode));
                    foundConfig = true;
                    break;
                }
            }
            // The inner break leaves only the channel loop, so this flag is what stops the outer
            // group loop after a match.
            if (foundConfig) {
                break;
            }

        }
    }

    /**
     * Rebuilds the shared amount list from configModels in their given order, keeping only amounts
     * at or above minAmount. It then refreshes the popup and picks an amount again.
     */
    public void setAmountConfigs(List<RechargeConfigModel> configModels) {
        amountConfigs.clear();
        for (RechargeConfigModel model : configModels) {
            if (model.getAmount() >= minAmount) {
                amountConfigs.add(model);
            }
        }
        amountAdapter.notifyDataSetChanged();
        autoSelectAmount();
    }

    // Picks the first amount covering the missing diamonds, otherwise the largest one.
    public void autoSelectAmount() {
        boolean matchAmount = false;
        int shortfall = 0;
        int maxAmount = 0;
        RechargeConfigModel maxAmountModel = null;
        if (ListUtil.isNotEmpty(amountConfigs)) {
            // Outside a room (no model) no diamonds are missing, so the first amount is picked.
            shortfall = liveDiamondModel == null ? 0 : (int) liveDiamondModel.getDiamondPrice() - (int) AppConfig.getDiamond();
            for (RechargeConfigModel config : amountConfigs) {
                if (config.getAmount() >= shortfall) {
                    selectAmount(config);
                    matchAmount = true;
                    break;
                }
                // The maximum is kept only across configs checked before any match. Example:
                // amounts 200 and 500 against a shortfall of 800 match nothing, so 500 is
                // selected.
                if (config.getAmount() > maxAmount) {
                    maxAmount = config.getAmount();
                    maxAmountModel = config;
                }
            }
        }
        // With no configs, maxAmountModel stays null and selectAmount ignores it, so the earlier
        // selection and its label remain.
        if (!matchAmount) {
            selectAmount(maxAmountModel);
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void setGroups(List<RechargeGroup> groups) {
        this.groups = groups;
        channelItems.clear();
        if (ListUtil.isNotEmpty(groups)) {
            for (RechargeGroup group : groups) {
                if (ListUtil.isNotEmpty(group.getChannels())) {
                    for (String code : group.getChannels()) {
                        channelItems.add(new ChannelItem(code, group.getChannelNames().get(code)));
                    }
                } else {
                    if (!TextUtils.isEmpty(group.getGroupCode())) {
                        channelItems.add(new ChannelItem(group.getGroupCode(), group.getGroupName()));
                    }
                }
            }
        }

        if (ListUtil.isNotEmpty(channelItems)) {
            // A single channel hides the divider. The adapter is told about changes only when
            // there is more than one item.
            if (channelItems.size() == 1) {
                channelDivider.setVisibility(View.GONE);
            } else {
                channelDivider.setVisibility(View.VISIBLE);
                channelAdapter.notifyDataSetChanged();
            }
            // Selecting the first channel fills the amount list, and setAmountConfigs then
            // auto-selects an amount.
            selectChannel(channelItems.get(0).getCode());

        }
        // This runs again even when no channels were found, using whatever amountConfigs already
        // holds.
        autoSelectAmount();
    }

    public void initChannelPopup() {
        channelPopupView = View.inflate(manager.getContext(), R.layout.layout_channel_popup, null);
        channelListView = channelPopupView.findViewById(R.id.list_channel);
        channelAdapter = new ChannelAdapter(manager, channelItems);
        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The clicked item is fetched from the adapter by row position, and its code goes
                // to the same selectChannel path that setGroups uses.
                ChannelItem channelItem = (ChannelItem) parent.getAdapter().getItem(position);
                selectChannel(channelItem.getCode());
                channelPopup.dismiss();
            }
        });
        channelListView.setAdapter(channelAdapter);
        channelPopup = PopupWindowUtils.buildPop(channelPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void initAmountPopup() {
        amountPopupView = View.inflate(manager.getContext(), R.layout.layout_amount_popup, null);
        amountListView = amountPopupView.findViewById(R.id.list_amount);
        amountAdapter = new AmountAdapter(manager, amountConfigs);
        amountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Analytics.onEvent("chatroom_diaimond_buy_change");
                // getItem is overridden in AmountAdapter to reverse the order, so the clicked row
                // maps to the config it displays.
                RechargeConfigModel config = (RechargeConfigModel) parent.getAdapter().getItem(position);
                selectAmount(config);
                amountPopup.dismiss();
            }
        });
        amountListView.setAdapter(amountAdapter);
        amountPopup = PopupWindowUtils.buildPop(amountPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A null config is ignored, leaving selectedConfig and the amount label unchanged.
     */
    public void selectAmount(RechargeConfigModel amountModel) {
        if (amountModel != null) {
            selectedConfig = amountModel;
            bindAmountText(amountText, selectedConfig);
        }
    }

    /**
     * Each row view is tagged with its holder so that ChannelAdapter can reuse the holder when a
     * row is recycled.
     */
    public class ChannelViewHolder extends BaseViewHolder {
        TextView channelNameText;

        public ChannelViewHolder(ComponentManager componentManager) {
            super(componentManager);
        }

        @Override
        public View initContentView(ViewGroup parent) {
            View view = LayoutInflater.from(manager.getContext()).inflate(R.layout.list_item_channel_label, null);
            view.setTag(this);
            initViews(view);
            return view;
        }

        @Override
        public void initViews(View view) {
            channelNameText = view.findViewById(R.id.channel_name);
        }

        public void bindChannel(ChannelItem item) {
            if (item != null) {
                channelNameText.setText(item.getName());
            }
        }
    }

    public class ChannelAdapter extends BaseListAdapter<ChannelItem> {

        public ChannelAdapter(ComponentManager componentManager, List<ChannelItem> list) {
            super(componentManager, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChannelViewHolder holder;
            // A new row creates a holder and inflates its view; a recycled row reads the holder
            // back from the view's tag.
            if (convertView == null) {
                holder = new ChannelViewHolder(manager);
                convertView = holder.initContentView(parent);
            } else {
                holder = (ChannelViewHolder) convertView.getTag();
            }
            holder.bindChannel((ChannelItem) getItem(position));
            return convertView;
        }
    }

    /**
     * Like ChannelViewHolder, but it formats its row through the outer bindAmountText, so a row
     * matches the selected-amount label.
     */
    public class AmountViewHolder extends BaseViewHolder {

        TextView amountText;

        public AmountViewHolder(ComponentManager componentManager) {
            super(componentManager);
        }

        @Override
        public View initContentView(ViewGroup parent) {
            View view = LayoutInflater.from(manager.getContext()).inflate(R.layout.list_item_amount_label, null);
            view.setTag(this);
            initViews(view);
            return view;
        }

        @Override
        public void initViews(View view) {
            amountText = view.findViewById(R.id.amount);
        }

        public void bindAmount(RechargeConfigModel amount) {
            if (amount != null) {
                bindAmountText(amountText, amount);
            }
        }
    }

    /**
     * Extends the raw BaseListAdapter, so items come through getConfigAt, which casts and reverses
     * them.
     */
    public class AmountAdapter extends BaseListAdapter {

        public AmountAdapter(ComponentManager componentManager, List<RechargeConfigModel> list) {
            super(componentManager, list);
        }

        @Override
        public Object getItem(int position) {
            return getConfigAt(position);
        }

        // Items are listed in reverse order.
        public RechargeConfigModel getConfigAt(int position) {
            if (ListUtil.isNotEmpty(datas)) {
                // Example: with three configs, position 0 reads index 2 and position 2 reads index
                // 0. An empty list returns null, and bindAmount then leaves the row unchanged.
                return (RechargeConfigModel) datas.get(datas.size() - position - 1);
            }
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AmountViewHolder holder;
            if (convertView == null) {
                holder = new AmountViewHolder(manager);
                convertView = holder.initContentView(parent);
            } else {
                holder = (AmountViewHolder) convertView.getTag();
            }
            holder.bindAmount(getConfigAt(position));
            return convertView;
        }
    }

    /**
     * Places the popup so that it is centred horizontally over the anchor and its bottom edge sits
     * at the anchor's top. Before it is shown, the content is measured with an upper limit of 2000
     * pixels on each axis.
     */
    public void showPopupAbove(PopupWindow popupWindow, View view, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // A measured size of zero falls back to the payChannelPopup dimension resources.
        int targetWidth = view.getMeasuredWidth() == 0 ? manager.getContext().getResources().getDimensionPixelSize(R.dimen.payChannelPopupWidth) : view.getMeasuredWidth();
        int targetHeight = view.getMeasuredHeight() == 0 ? manager.getContext().getResources().getDimensionPixelSize(R.dimen.payChannelPopupHeight) : view.getMeasuredHeight();
        int screenHeight = ListUtil.getScreenHeight(manager.getContext());
        // The height is capped at 70% of the screen; a 1920-pixel screen allows up to 1344. The y
        // offset below still uses targetHeight, the height before this cap.
        popupWindow.setHeight(targetHeight <= screenHeight * 7 / 10 ? targetHeight : screenHeight * 7 / 10);
        // Example: an anchor at x 100 that is 300 wide, with a 200-wide popup, gives x = 100 -
        // (200 - 300) / 2 = 150.
        int x = location[0] - (targetWidth - anchor.getWidth()) / 2;
        int y = location[1] - targetHeight;
        if (popupWindow instanceof PopupWindow) {
            VdsAgent.showAtLocation(popupWindow, anchor, Gravity.NO_GRAVITY, x, y);
        } else {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    @Override
    public void onRechargeSuccess() {
        Analytics.onEvent("chatroom_diaimond_buy_success");
        refreshDiamondCount();
        loadOrderInfos();
    }

    @Override
    public String getSelectedChannelCode() {
        return selectedChannelCode;
    }

    @Override
    public void onDetached() {

    }
}
