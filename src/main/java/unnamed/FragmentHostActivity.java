package unnamed;

import com.ixdevex.base.BaseFragment;

/**
 * Host whose subclasses name their fragment in createDefaultFragment().
 */
public class FragmentHostActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        return createDefaultFragment();
    }

    protected BaseFragment createDefaultFragment() {
        return null;
    }
}
