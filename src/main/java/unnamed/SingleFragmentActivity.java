package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Host of a single fragment in a full-size window; setupWindow() may be overridden to keep the
 * window as the subclass sizes it.
 */
public class SingleFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    protected void setupWindow() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
