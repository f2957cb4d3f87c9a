/*
 * Drives one recharge panel through a purchase. On creation it asks the presenter for the pay
 * groups and the balance, and the replies come back through handleMessage, which fills the view. A
 * picked amount becomes an order request, and the created order is saved, listed and then paid
 * through the channel it names. Either payment path ends in an order check: success is reported to
 * the view, and any other answer relists the stored orders and shows why. The order being paid is
 * kept in a field so the payment callbacks can check it.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.json.RechargeConfigModel;
import com.ixdevex.uplive.pp.wxapi.WXPayEntryActivity;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.weixin.action.WeixinPayAction;

import java.util.List;

/**
 * Buys diamonds for a recharge panel: loads the pay channels and the balance, makes an order for
 * the amount picked (message 10023) and pays it through its channel (WeChat Pay, or else the
 * store's billing). The order stays in the database until the server has it paid; the stored
 * orders are asked about again on request (10029). The manager passes its messages on to
 * handleMessage.
 */
public class Recharger implements Handler.Callback, ResultDispatcher.PurchaseListener, WeixinPayAction.PayListener {

    private final ComponentManager manager;
    private final RechargeDiamondView view;
    private final GiftPresenter presenter;
    private OrderInfo paying;

    public Recharger(ComponentManager manager, RechargeDiamondView view) {
        this.manager = manager;
        this.view = view;
        presenter = new GiftPresenter(manager);
        presenter.loadRechargeConfig();
        presenter.loadDiamond();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10023:
                // The channel comes from the view's current selection; the message only carries
                // the amount.
                presenter.createOrder(view.getSelectedChannelCode(), ((RechargeConfigModel) msg.obj).getAmount());
                return true;
            case 10029:
                presenter.checkOrder((OrderInfo) msg.obj);
                return true;
            case GiftPresenter.MSG_RECHARGE:
                view.setGroups((List<RechargeGroup>) msg.obj);
                return true;
            case GiftPresenter.MSG_BALANCE:
                view.refreshDiamondCount();
                // Reports the message as not handled even though the view was refreshed;
                // RoomGiftModule checks the balance message itself either way.
                return false;
            case GiftPresenter.MSG_ORDER:
                pay((OrderInfo) msg.obj);
                return true;
            case GiftPresenter.MSG_ORDER_CHECKED:
                ResultResponse.Code code = ((ResponseBaseModel) msg.obj).getCode();
                if (code == ResultResponse.Code.SC_SUCCESS) {
                    view.onRechargeSuccess();
                } else {
                    // On any failure, including an unpaid order, the stored list is reloaded so
                    // the order can be checked again.
                    view.loadOrderInfos();
                    manager.showToast(code == ResultResponse.Code.SC_ORDER_NOT_PAID ? R.string.recharge_not_paid : AccountPresenter.messageFor(code));
                }
                return true;
            default:
                return false;
        }
    }

    private void pay(OrderInfo order) {
        if (order == null) {
            manager.showToast(R.string.pull_to_refresh_network_error_label);
            return;
        }
        // The order is saved before payment starts, so it is in the stored list whatever the
        // payment screen reports.
        DatabaseManager.getDaoSession().getOrderInfoDao().insert(order);
        view.loadOrderInfos();
        paying = order;
        if ("wxpay".equals(order.getChannel())) {
            WeixinPayAction.getInstance().setListener(this);
            manager.getActivity().startActivity(new Intent(manager.getActivity(), WXPayEntryActivity.class));
        } else {
            ResultDispatcher.getInstance().purchase(manager.getActivity(), order.getOrderId(), this);
        }
    }

    @Override
    public void onPayResult(boolean paid) {
        // The WeChat listener gives no order id, so the kept order's id is passed on.
        onPurchaseResult(paying.getOrderId(), paid);
    }

    @Override
    public void onPurchaseResult(String orderId, boolean paid) {
        if (paid) {
            // Checks the kept order rather than the id given, so both payment paths confirm the
            // same order.
            presenter.checkOrder(paying);
        } else {
            manager.showToast(R.string.recharge_not_paid);
        }
    }
}
