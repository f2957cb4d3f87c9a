package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * A one-field edit screen: the field with the current value (kept to a number of GBK bytes, if
 * given) and Done, which asks the manager (1000) to confirm the save. Typing marks the value dirty.
 */
public abstract class TextEditView extends BaseView implements TextWatcher {

    protected final EditText input;
    private final int maxBytes;

    public TextEditView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, int hint, String value, int maxBytes) {
        super(manager, inflater, parent);
        inflate(R.layout.text_edit, inflater, parent);
        this.maxBytes = maxBytes;
        input = view.findViewById(R.id.edit_input);
        input.setHint(hint);
        input.setText(value);
        input.setSelection(input.length());
    }

    @Override
    public void initViews() {
        input.addTextChangedListener(this);
        view.findViewById(R.id.edit_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        manager.sendEmptyMessage(1000);
    }

    protected abstract void setDirty(boolean dirty);

    @Override
    public void afterTextChanged(Editable s) {
        if (maxBytes > 0) {
            TextByteLimiter.limitBytes(input, maxBytes);
        }
        setDirty(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
