/*
 * Cycles the welcome lines from a string array through one TextView, changing every three seconds
 * in a loop scheduled with the manager's postDelayed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The welcome screen's banner: shows the welcome lines one after another.
 */
public class WelcomeBanner extends BaseComponent {

    private static final long INTERVAL_MS = 3000;
    private TextView banner;
    private String[] lines;
    private int index;

    public WelcomeBanner(ComponentManager manager) {
        super(manager);
    }

    @Override
    public void initViews(View view) {
        banner = (TextView) view;
        lines = manager.getActivity().getResources().getStringArray(R.array.welcome_banner);
        showNext();
    }

    private void showNext() {
        banner.setText(lines[index]);
        // Wraps around: with three lines the index runs 0, 1, 2, 0.
        index = (index + 1) % lines.length;
        // Each call schedules the next, so the loop lasts as long as the manager runs its posted
        // work.
        manager.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNext();
            }
        }, INTERVAL_MS);
    }
}
