package unnamed;

import android.os.Bundle;

/**
 * Host of the feed screens. Its feed fragment takes itself for unseen when created (as in a pager
 * of tabs); here it fills the screen, so it is told it is seen.
 */
public class BaseFeedActivity extends BaseFragmentActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
        }
    }
}
