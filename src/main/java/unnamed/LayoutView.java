package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A view made from a layout whose given buttons send their ids to the manager as messages.
 */
public class LayoutView extends BaseView {

    private final int[] buttons;

    public LayoutView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, int layout, int... buttons) {
        super(manager, inflater, parent);
        inflate(layout, inflater, parent);
        this.buttons = buttons;
    }

    @Override
    public void initViews() {
        for (int id : buttons) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        manager.sendEmptyMessage(v.getId());
    }

    public TextView text(int id) {
        return view.findViewById(id);
    }
}
