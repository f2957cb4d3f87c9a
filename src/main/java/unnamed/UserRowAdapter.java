package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixdevex.uplive.model.user.BaseUserModel;

/**
 * Rows of users: a name, a line under it and a button, which the screen's view fills in (the
 * button stays hidden unless it shows it).
 */
public class UserRowAdapter<T extends BaseUserModel> extends ArrayAdapter<T> {

    public interface Binder<T> {
        void bind(T user, int position, TextView name, TextView detail, Button action);
    }

    private final Binder<T> binder;

    public UserRowAdapter(Context context, Binder<T> binder) {
        super(context, R.layout.item_user);
        this.binder = binder;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_user, parent, false);
        }
        Button action = row.findViewById(R.id.user_action);
        action.setVisibility(View.GONE);
        binder.bind(getItem(position), position, row.findViewById(R.id.user_name),
                row.findViewById(R.id.user_detail), action);
        return row;
    }
}
