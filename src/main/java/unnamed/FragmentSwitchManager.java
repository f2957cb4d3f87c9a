/*
 * Binds IFragmentChangingManager to the single container view id passed to the constructor. The
 * add and remove hooks are empty, so a fragment change triggers nothing beyond what the base class
 * itself does.
 */
package unnamed;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.manager.FragmentType;
import io.gifto.wallet.ui.manager.IFragmentChangingManager;

/**
 * Fragment changing manager whose change hooks do nothing.
 */
public class FragmentSwitchManager extends IFragmentChangingManager {

    public FragmentSwitchManager(int containerId) {
        super(containerId);
    }

    @Override
    protected void onFragmentAdded(FragmentType type, BaseFragment fragment) {

    }

    @Override
    protected void onFragmentRemoved(FragmentType type, BaseFragment fragment) {

    }
}
