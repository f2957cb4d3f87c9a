/*
 * Edit field for the signature, starting from AppConfig.getSignature() with no byte limit (0) and
 * keeping its unsaved state in a static flag that other classes can read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The signature field of SignatureEditFragment.
 */
public class SignatureEditView extends TextEditView {

    /** The value was changed and not saved. */
    public static boolean dirty;

    public SignatureEditView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent, R.string.hint_signature, AppConfig.getSignature(), 0);
        // Reset on each construction, so a new screen starts clean even if an earlier one left the
        // flag set.
        dirty = false;
    }

    @Override
    protected void setDirty(boolean dirty) {
        SignatureEditView.dirty = dirty;
    }

    public String getSignature() {
        // Trimmed, so the returned value has no leading or trailing spaces.
        return input.getText().toString().trim();
    }
}
