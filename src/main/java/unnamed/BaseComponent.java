package unnamed;

import android.view.View;

/**
 * A part of a screen that binds itself to a view inside the manager's content view.
 */
public abstract class BaseComponent {

    protected ComponentManager manager;

    public BaseComponent(ComponentManager manager) {
        this.manager = manager;
    }

    public abstract void initViews(View view);
}
