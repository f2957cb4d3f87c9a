package unnamed;

import io.gifto.wallet.ui.base.BaseFragment;

/**
 * Navigation over BaseFragment instances and string routes.
 */
public interface FragmentNavigator {

    void showFragment(BaseFragment fragmentType, boolean b);

    void showFragments(BaseFragment[] fragmentTypes);

    void clearStack();

    void hideFragment(BaseFragment fragmentType);

    void navigateTo(String route);
}
