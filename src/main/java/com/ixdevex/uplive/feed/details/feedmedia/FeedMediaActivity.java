/*
 * Shows the feed media screen by setting a layout that has a container and, on first creation
 * only, adding the fragment returned by createFragment into it. finish turns off the exit
 * animation. The create, start and resume callbacks record AppStartTrace timestamps before
 * delegating.
 */
package com.ixdevex.uplive.feed.details.feedmedia;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.R;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class FeedMediaActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.feed.details.feedmedia.FeedMediaActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_media);
        // On recreation the fragment manager restores the fragment it added before, so adding only
        // when there is no saved state avoids a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.feed_media_container, createFragment()).commit();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the transition when the activity closes.
        overridePendingTransition(0, 0);
    }

    /**
     * 子类实现创建fragment
     *
     * @return Fragment实例
     */
    protected BaseFragment createFragment() {
        // Subclasses can override this to put a different fragment in the container; this default
        // returns a new FeedMediaFragment.
        return FeedMediaFragment.newInstance();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.feed.details.feedmedia.FeedMediaActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.feed.details.feedmedia.FeedMediaActivity");
        super.onStart();
    }
}
