/*
 * Shows the identity check's status as text, with a Done action that closes the screen.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The identity check's result: the status the server answered (the intent's "status"), and Done.
 */
public class AuthenticationResultManager extends ComponentManager {

    public AuthenticationResultManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        TextActionView view = new TextActionView(this, inflater, container);
        String[] statuses = getContext().getResources().getStringArray(R.array.identity_statuses);
        // The status picks an entry of identity_statuses by index, and is 0 when the intent
        // carries none. A status outside the array's range throws ArrayIndexOutOfBoundsException.
        view.show(statuses[activity.getIntent().getIntExtra("status", 0)], getString(R.string.done));
        attachView(view);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == TextActionView.MSG_ACTION) {
            activity.finish();
        }
    }
}
