package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.ixdevex.base.BaseFragment;

/**
 * Hosts one fragment, made by getFragment() (which defaults to createFragment()), kept in
 * fragment. It is added once the subclass's onCreate has run, and only if the subclass has added
 * no fragment of its own.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    protected BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.activityList.add(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initToolbar();
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment hosted = fm.findFragmentById(android.R.id.content);
        if (hosted instanceof BaseFragment) {
            fragment = (BaseFragment) hosted;
        } else if (fm.getFragments().isEmpty()) {
            BaseFragment created = getFragment();
            if (created != null) {
                fragment = created;
                fm.beginTransaction().add(android.R.id.content, created).commitNow();
            }
        }
    }

    /** Sets up the screen's toolbar; the plain screens keep the action bar the theme gives them. */
    protected void initToolbar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetPageState();
    }

    /** Makes this screen the one in front, closing a message pushed over the one before. */
    protected void resetPageState() {
        PageStateHelper.reset();
        PageStateManager.getInstance().setPage(getClass().getName());
    }

    /** Shows a message pushed to the user, if this screen is the one in front. */
    public void showPushDialog(PushDialogEvent event) {
        if (getClass().getName().equals(PageStateManager.getInstance().getPage())) {
            PageStateHelper.show(new AlertDialogBuilder(this).showMessage(event.getMessage()));
        }
    }

    /** A third-party service answered; the screens that use one take the answer here. */
    protected void onChannelEvent(ChannelEvent event) {
    }

    protected BaseFragment getFragment() {
        return createFragment();
    }

    protected BaseFragment createFragment() {
        return null;
    }

    @Override
    protected void onDestroy() {
        AppConfig.activityList.remove(this);
        super.onDestroy();
    }
}
