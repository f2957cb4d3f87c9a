package unnamed;

import android.view.View;

/**
 * The view a ComponentManager owns: the fragment shows getView() and calls initViews() once the
 * view is created.
 */
public interface ContentView {

    View getView();

    void initViews();
}
