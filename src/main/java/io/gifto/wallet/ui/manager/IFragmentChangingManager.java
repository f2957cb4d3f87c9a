package io.gifto.wallet.ui.manager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import io.gifto.wallet.ui.base.BaseFragment;

/**
 * Shows and removes the wallet's fragments in one container, telling the subclass of each change.
 */
public abstract class IFragmentChangingManager {

    private final int containerId;

    public IFragmentChangingManager(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Puts the fragment in the container; with addToStack, back brings the previous one again.
     */
    public void showFragment(FragmentManager manager, BaseFragment fragment, boolean addToStack) {
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment);
        if (addToStack) {
            transaction.addToBackStack(fragment.getFragmentType().name());
        }
        transaction.commit();
        onFragmentAdded(fragment.getFragmentType(), fragment);
    }

    public void hideFragment(FragmentManager manager, BaseFragment fragment) {
        manager.beginTransaction().remove(fragment).commit();
        onFragmentRemoved(fragment.getFragmentType(), fragment);
    }

    protected abstract void onFragmentAdded(FragmentType type, BaseFragment fragment);

    protected abstract void onFragmentRemoved(FragmentType type, BaseFragment fragment);
}
