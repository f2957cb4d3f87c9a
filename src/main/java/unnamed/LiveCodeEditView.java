package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The UpLive code field of LiveCodeEditFragment.
 */
public class LiveCodeEditView extends TextEditView {

    /** The value was changed and not saved. */
    public static boolean dirty;

    public LiveCodeEditView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent, R.string.hint_live_code, AppConfig.getUpLiveCode(), 0);
        dirty = false;
    }

    @Override
    protected void setDirty(boolean dirty) {
        LiveCodeEditView.dirty = dirty;
    }

    public String getLiveCode() {
        return input.getText().toString().trim();
    }
}
