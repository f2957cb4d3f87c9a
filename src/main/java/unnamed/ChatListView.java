package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The list of conversations.
 */
public class ChatListView extends BaseView {

    public ChatListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_tab_page, inflater, parent);
    }

    @Override
    public void initViews() {
        ((TextView) view.findViewById(R.id.tab_empty_text)).setText(R.string.chat_list_empty);
    }
}
