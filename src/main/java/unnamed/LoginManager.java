package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The login screen's manager; its content is the welcome screen (RegisterView).
 */
public class LoginManager extends ComponentManager {

    private final RegisterView registerView;

    public LoginManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        registerView = new RegisterView(this, inflater, container);
        attachView(registerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerView.start();
    }

    @Override
    public void onPause() {
        registerView.stop();
    }
}
