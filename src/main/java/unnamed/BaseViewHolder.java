package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list row: it makes its view and finds its parts.
 */
public abstract class BaseViewHolder {

    protected final ComponentManager manager;

    public BaseViewHolder(ComponentManager manager) {
        this.manager = manager;
    }

    public abstract View initContentView(ViewGroup parent);

    public abstract void initViews(View view);
}
