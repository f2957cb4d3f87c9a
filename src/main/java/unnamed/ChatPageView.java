package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the chat screens: up to two buttons over a list of rows (a title and a line under
 * it), and an optional field and button under the list. A tap on a row sends MSG_ITEM with its
 * position as arg1, a button over the list MSG_HEADER with its index as arg1, the button under it
 * MSG_ACTION.
 */
public class ChatPageView extends BaseView implements AdapterView.OnItemClickListener {

    public static final int MSG_ITEM = 20301;
    public static final int MSG_HEADER = 20302;
    public static final int MSG_ACTION = 20303;
    private static final int[] HEADER_BUTTONS = {R.id.page_button, R.id.page_button2};

    final ListView list;
    final TextView empty;
    private final EditText input;
    private final List<String[]> rows = new ArrayList<>();
    int emptyText;

    /**
     * hint and action: the field's hint and the button's title under the list (0 for none);
     * header: the titles of the buttons over it.
     */
    public ChatPageView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, int hint, int action, int... header) {
        super(manager, inflater, parent);
        inflate(R.layout.view_chat_page, inflater, parent);
        list = view.findViewById(R.id.page_list);
        empty = view.findViewById(R.id.page_empty);
        input = view.findViewById(R.id.page_input);
        list.setAdapter(new ArrayAdapter<String[]>(context, R.layout.item_chat_row, android.R.id.text1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(rows.get(position)[0]);
                ((TextView) row.findViewById(android.R.id.text2)).setText(rows.get(position)[1]);
                return row;
            }
        });
        list.setOnItemClickListener(this);
        for (int i = 0; i < header.length; i++) {
            Button button = view.findViewById(HEADER_BUTTONS[i]);
            button.setText(header[i]);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(this);
        }
        view.findViewById(R.id.page_header).setVisibility(header.length > 0 ? View.VISIBLE : View.GONE);
        if (action != 0) {
            view.findViewById(R.id.page_input_bar).setVisibility(View.VISIBLE);
            ((Button) view.findViewById(R.id.page_action)).setText(action);
            view.findViewById(R.id.page_action).setOnClickListener(this);
            input.setVisibility(hint == 0 ? View.GONE : View.VISIBLE);
            input.setHint(hint == 0 ? "" : getString(hint));
        }
    }

    @Override
    public void initViews() {
    }

    /** Shows the rows, or the empty text when there are none. */
    public void setRows(List<String[]> shown) {
        rows.clear();
        rows.addAll(shown);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        showEmpty(rows.isEmpty());
    }

    void showEmpty(boolean none) {
        empty.setText(none && emptyText != 0 ? getString(emptyText) : "");
    }

    public String getInput() {
        return input.getText().toString().trim();
    }

    public void setInput(String text) {
        input.setText(text);
    }

    /**
     * Back first takes the focus off the field (and the keyboard away) while the user is typing.
     */
    public boolean handlesBackPress() {
        if (!input.hasFocus()) {
            return false;
        }
        DialogUtils.hideSoftInput(manager.getActivity());
        input.clearFocus();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.page_action) {
            manager.sendEmptyMessage(MSG_ACTION);
        } else {
            manager.sendMessage(manager.obtainMessage(MSG_HEADER, v.getId() == R.id.page_button ? 0 : 1, 0));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        manager.sendMessage(manager.obtainMessage(MSG_ITEM, position, 0));
    }
}
