package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The nickname field of NickEditManager, kept to 20 GBK bytes (the server keeps 20 characters).
 */
public class NickEditView extends TextEditView {

    /** The value was changed and not saved. */
    public static boolean dirty;

    public NickEditView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent, R.string.hint_nickname, manager.getActivity().getIntent().getStringExtra("nickname"), 20);
        dirty = false;
    }

    @Override
    protected void setDirty(boolean dirty) {
        NickEditView.dirty = dirty;
    }

    public String getNickname() {
        return input.getText().toString().trim();
    }
}
