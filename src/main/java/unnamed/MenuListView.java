/*
 * Shows a plain list of titles taken from string ids. A tap is reported to the manager as
 * MSG_ITEM, with that title's id in arg1 and 0 in arg2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list of entries by title; a tap sends MSG_ITEM with the entry's title id as arg1.
 */
public class MenuListView extends BaseView implements AdapterView.OnItemClickListener {

    public static final int MSG_ITEM = 20201;
    private final int[] titles;

    public MenuListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, int... titles) {
        super(manager, inflater, parent);
        this.titles = titles;
        view = new ListView(context);
    }

    @Override
    public void initViews() {
        // The ids become text here, not in the constructor, one row per id in the order given.
        String[] texts = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            texts[i] = getString(titles[i]);
        }
        ListView list = (ListView) view;
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // The row position indexes titles, so row and id match because the adapter holds the texts
        // in the same order as titles.
        manager.sendMessage(manager.obtainMessage(MSG_ITEM, titles[position], 0));
    }
}
