/*
 * One message with an optional button below it; show sets both, and a tap on the button sends
 * MSG_ACTION with no data, so what the action does is up to the manager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * A screen of one message and one button (none for null), whose tap goes to the manager as
 * MSG_ACTION.
 */
public class TextActionView extends BaseView {

    /**
     * Set apart from SettingsPresenter's 20301 to 20304, so one manager can take both.
     */
    public static final int MSG_ACTION = 20311;

    private final TextView message;
    private final Button action;

    public TextActionView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_text_action, inflater, parent);
        message = view.findViewById(R.id.text_action_message);
        action = view.findViewById(R.id.text_action_button);
        // This view is the only listener it sets, so onClick treats every click as the button's.
        action.setOnClickListener(this);
    }

    @Override
    public void initViews() {
    }

    public void show(CharSequence text, CharSequence actionText) {
        message.setText(text);
        // Null hides the button; any other text, even an empty one, shows it.
        action.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
        action.setText(actionText);
    }

    @Override
    public void onClick(View v) {
        manager.sendEmptyMessage(MSG_ACTION);
    }
}
