package unnamed;

import android.os.Bundle;

/**
 * An activity that hosts a ComponentManager itself, with no fragment: it shows the manager's
 * content view and passes its lifecycle on.
 */
public abstract class ComponentHost extends BaseActivity {

    protected ComponentManager manager;

    protected abstract ComponentManager createManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = createManager();
        setContentView(manager.getContentView().getView());
        manager.getContentView().initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.onResume();
    }

    @Override
    protected void onPause() {
        manager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        manager.onDestroy();
        super.onDestroy();
    }
}
