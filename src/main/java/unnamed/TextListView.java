/*
 * Keeps an ArrayAdapter of plain lines under a heading; setLines replaces the lines and setHeading
 * sets the heading text and makes it visible. The adapter exists only after initViews, so setLines
 * must come after it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A heading over a list of lines; a tap on a line sends MSG_ITEM with its position as arg1.
 */
public class TextListView extends BaseView implements AdapterView.OnItemClickListener {

    /**
     * Set apart from the 20301 to 20311 codes of the other views and presenters.
     */
    public static final int MSG_ITEM = 20321;
    /**
     * Created in initViews; null before that.
     */
    private ArrayAdapter<String> lines;

    public TextListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_text_list, inflater, parent);
    }

    @Override
    public void initViews() {
        lines = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = view.findViewById(R.id.text_list);
        list.setAdapter(lines);
        list.setOnItemClickListener(this);
        // The ListView shows this view instead of the list while the adapter has no lines.
        list.setEmptyView(view.findViewById(R.id.text_list_empty));
    }

    public void setHeading(String heading) {
        TextView text = view.findViewById(R.id.text_list_heading);
        text.setText(heading);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces all lines; ArrayAdapter notifies the list on clear and addAll by default.
     */
    public void setLines(List<String> list) {
        lines.clear();
        lines.addAll(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // Position goes in arg1, arg2 is 0 and obj is unused.
        manager.sendMessage(manager.obtainMessage(MSG_ITEM, position, 0));
    }
}
