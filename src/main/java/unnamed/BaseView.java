package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ContentView built from a layout; subclasses inflate it and find their views in initViews().
 */
public abstract class BaseView implements ContentView, View.OnClickListener {

    protected View view;
    protected Context context;
    protected ComponentManager manager;

    public BaseView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        this.manager = manager;
        this.context = manager.getContext();
    }

    protected void inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(layoutId, parent, false);
    }

    @Override
    public View getView() {
        return view;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    @Override
    public void onClick(View v) {
    }

    public void onResume() {
    }

    /** Asks the manager for the view's data again. */
    public void refresh() {
    }

    public void onDestroy() {
    }
}
