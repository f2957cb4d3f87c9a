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
        initToolbar();
    }

    /** Sets up the screen's title bar beyond the theme's; a window without one overrides it. */
    protected void initToolbar() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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
