package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.model.user.BaseUserModel;

/**
 * A list page: a line of information, a header row (tabs, buttons, a search field), the list with
 * a line for loading, empty or failed, and More, which asks the manager (103) for the next page.
 * A tap on a user in the list opens the user's profile.
 */
public abstract class ListPageView extends BaseView implements AdapterView.OnItemClickListener {

    protected final TextView info;
    protected final LinearLayout header;
    protected final ListView list;
    protected final Button more;
    private final TextView line;
    protected int page = 1;

    public ListPageView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.list_page, inflater, parent);
        info = view.findViewById(R.id.page_info);
        header = view.findViewById(R.id.page_header);
        list = view.findViewById(R.id.page_list);
        line = view.findViewById(R.id.page_line);
        more = view.findViewById(R.id.page_more);
        list.setOnItemClickListener(this);
        more.setOnClickListener(this);
    }

    @Override
    public void initViews() {
    }

    protected Button addButton(int id, int text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        header.addView(button);
        return button;
    }

    /** Shows the line with the text, or hides it for 0. */
    protected void showLine(int text) {
        line.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
        if (text != 0) {
            line.setText(text);
        }
    }

    /** While loading a list that shows nothing yet, says so. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && list.getCount() == 0) {
            showLine(R.string.list_loading);
        } else if (!refreshing && getString(R.string.list_loading).equals(line.getText().toString())) {
            showLine(0);
        }
    }

    public void finishLoading() {
        setRefreshing(false);
    }

    public void showEmptyError() {
        showLine(R.string.list_empty);
        more.setVisibility(View.GONE);
    }

    public void showNetError() {
        showLine(R.string.pull_to_refresh_network_error_label);
    }

    @Override
    public void onClick(View v) {
        if (v == more) {
            manager.sendMessage(manager.obtainMessage(103, page + 1));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        Object user = parent.getItemAtPosition(position);
        if (user instanceof BaseUserModel && ((BaseUserModel) user).getUid() != 0) {
            ProfileOtherManager.open(manager.getActivity(), ((BaseUserModel) user).getUid());
        }
    }
}
