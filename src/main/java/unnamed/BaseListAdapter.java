package unnamed;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list's adapter over the given items (the list itself, so changes to it show on notify).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final ComponentManager manager;
    protected final List<T> datas;

    public BaseListAdapter(ComponentManager manager, List<T> datas) {
        this.manager = manager;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
