/*
 * Binds a list to the subclass's items. initViews finds the list in the shared live-list layout,
 * wires its empty view and builds the adapter over the items field, which setItems refills in
 * place. Subclasses may supply another adapter through createAdapter and must handle taps in
 * onItemClick(T).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown by its toString(), with an empty text when there are none; a tap
 * goes to onItemClick(item).
 */
public abstract class ListContent<T> extends BaseView implements AdapterView.OnItemClickListener {

    /**
     * The adapter wraps this same list, so it is cleared and refilled in place and never replaced.
     */
    protected final List<T> items = new ArrayList<>();
    protected ListView list;
    protected ArrayAdapter<T> adapter;

    public ListContent(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_live_list, inflater, parent);
    }

    @Override
    public void initViews() {
        list = view.findViewById(R.id.live_list);
        list.setEmptyView(view.findViewById(R.id.live_list_empty));
        adapter = createAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    protected ArrayAdapter<T> createAdapter() {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
    }

    /**
     * Needs initViews to have run first, since adapter is null until then.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // position indexes items directly, which holds as long as no header rows are added to the
        // list.
        onItemClick(items.get(position));
    }

    protected abstract void onItemClick(T item);
}
