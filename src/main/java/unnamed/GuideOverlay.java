package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A guide over a screen: its text on a dimmed layer over the window; a tap closes the guide and
 * the screen.
 */
public class GuideOverlay implements View.OnClickListener {

    private final ViewGroup window;
    private final Activity activity;

    public GuideOverlay(View decorView, Activity activity) {
        this.window = (ViewGroup) decorView;
        this.activity = activity;
    }

    public void show(int text) {
        TextView guide = new TextView(activity);
        guide.setText(text);
        guide.setGravity(Gravity.CENTER);
        guide.setPadding(48, 48, 48, 48);
        guide.setTextColor(Color.WHITE);
        guide.setBackgroundColor(0xcc000000);
        guide.setOnClickListener(this);
        window.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        window.removeView(v);
        activity.finish();
    }
}
