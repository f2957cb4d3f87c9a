/*
 * Hosts the wallet screens, swapping fragments in the activity's content area through a
 * FragmentSwitchManager; on a fresh start the first screen is WalletFragment. The most recently
 * created activity is kept in a static field, so other code can reach it through getInstance or
 * post work to its UI thread. That field is cleared only when that same activity is destroyed.
 * Back first dismisses a dialog fragment before going back through the stack.
 */
package io.gifto.wallet.ui.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.rosecoin.WalletFragment;

import unnamed.AppResources;
import unnamed.FragmentNavigator;
import unnamed.FragmentSwitchManager;
import unnamed.Navigator;
import unnamed.ScreenUtil;

/**
 * The wallet's screen: a toolbar title over a stack of wallet fragments, the wallet's tabs at the
 * bottom. The one showing is reachable as getInstance().
 */
public class GiftoActivity extends AppCompatActivity implements FragmentNavigator {

    private static GiftoActivity instance;
    /**
     * instanceCount counts every creation in the process, and instanceId keeps this activity's
     * place in that count: the first gets 1, the second 2.
     */
    private static int instanceCount;
    private int instanceId;
    private final FragmentSwitchManager switchManager = new FragmentSwitchManager(android.R.id.content);

    public static GiftoActivity getInstance() {
        return instance;
    }

    public static void runOnUiThreadSafely(Runnable runnable) {
        if (instance != null) {
            instance.runOnUiThread(runnable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        instanceId = ++instanceCount;
        ScreenUtil.init(this, getResources(), getResources().getBoolean(AppResources.Bool.isTablet));
        // After a recreation the fragment manager restores its own fragments, so the wallet screen
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new WalletFragment(), false);
        }
    }

    @Override
    protected void onDestroy() {
        // A newer activity may already have replaced instance, so the field is cleared only when
        // it still points at this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /**
     * Closes the dialog on top first, then goes back through the fragment stack.
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean addToStack) {
        switchManager.showFragment(getSupportFragmentManager(), fragment, addToStack);
    }

    @Override
    public void showFragments(BaseFragment[] fragments) {
        for (BaseFragment fragment : fragments) {
            showFragment(fragment, true);
        }
    }

    @Override
    public void clearStack() {
        // Popping with a null name and the inclusive flag empties the whole back stack, leaving
        // only the screen shown without being stacked.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void hideFragment(BaseFragment fragment) {
        switchManager.hideFragment(getSupportFragmentManager(), fragment);
    }

    @Override
    public void navigateTo(String route) {
        Navigator.openUrl(this, route);
    }
}
