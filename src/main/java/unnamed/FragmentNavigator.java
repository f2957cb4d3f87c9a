/*
 * Contract for showing, hiding and stacking BaseFragment screens, clearing the stack, and
 * navigating by route string.
 */
package unnamed;

import io.gifto.wallet.ui.base.BaseFragment;

public interface FragmentNavigator {

    void showFragment(BaseFragment fragment, boolean addToStack);

    void showFragments(BaseFragment[] fragments);

    void clearStack();

    void hideFragment(BaseFragment fragment);

    void navigateTo(String route);
}
