/*
 * Loads and shows the user's profile record. The constructor queues message 19000, whose handler
 * shows loading, hides the content and calls requestRecord on ProfileRecordPresenter. A 19001
 * reply carries a ProfileRecordModel, which is bound before the content is made visible. A 19002
 * reply keeps the content hidden and shows a network error.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

public class ProfileRecordFragment extends ComponentManager {

    private ProfileRecordView recordView;
    ProfileRecordPresenter recordPresenter;

    public ProfileRecordFragment(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        recordView = new ProfileRecordView(this, inflater, viewGroup);
        recordPresenter = new ProfileRecordPresenter(this);
        sendEmptyMessage(19000);
        attachView(recordView);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 19000://请求用户信息
                showLoading();
                recordView.setContentVisible(false);
                recordPresenter.requestRecord();
                break;
            case 19001://获取用户信息成功
                hideLoading();
                // The model is bound before the content turns visible, so the view never shows
                // unbound fields.
                recordView.setData((ProfileRecordModel) msg.obj);
                recordView.setContentVisible(true);
                break;
            case 19002://获取用户信息失败
                hideLoading();
                recordView.setContentVisible(false);
                recordView.showNetError();
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return recordView;
    }
}
