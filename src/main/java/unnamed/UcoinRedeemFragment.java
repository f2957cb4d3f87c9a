/*
 * Handles redeeming Ucoin. Message 10063 shows loading and asks IncomePresenter to redeem the
 * Integer amount in msg.obj. 10064 reports success with a toast, an analytics event and the
 * withdraw status, and 10068 queries the status of the code string in msg.obj. Replies 10066 and
 * 10000 hide loading and show either the string carried in the message or a network error toast.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.mall.WithdrawStatusModel;

public class UcoinRedeemFragment extends ComponentManager {

    private UcoinRedeemView view;
    private IncomePresenter presenter;
    public UcoinRedeemFragment(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        view = new UcoinRedeemView(this, inflater, viewGroup);
        presenter = new IncomePresenter(this);
        attachView(view);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //发送兑换请求
            case 10063:
                showLoading();
                presenter.redeem(AppConfig.getUid() + System.currentTimeMillis(), (Integer) msg.obj);
                break;
            //兑换成功
            case 10064:
                hideLoading();
                showToast(R.string.ucoin_red_success);
                Analytics.onEvent("my_ucoin_red_success");
                view.showWithdrawStatus((WithdrawStatusModel) msg.obj);
                break;
            //请求"兑换码"状态
            case 10068:
                // Unlike 10063, this branch shows no loading state, yet the 10066 and 10000
                // replies still call hideLoading.
                presenter.queryRedeemStatus((String) msg.obj);
                break;
            case 10066:
                hideLoading();
                showToast((String) msg.obj);
                break;
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return view;
    }
}
