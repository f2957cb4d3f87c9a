package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The conversations tab.
 */
public class ChatListManager extends ComponentManager {

    public ChatListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new ChatListView(this, inflater, container));
    }
}
