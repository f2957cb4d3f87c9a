/*
 * Loads the crop layout and hands its container view to a CropPresenter created for this activity.
 * The presenter is told when the activity stops. The int constants form a small bit set of crop
 * modes that the source-only CropMode annotation groups.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.uplive.R;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BaseActivity;
import unnamed.CropPresenter;
import android.support.annotation.Nullable;

public class CropActivity extends BaseActivity {

    public static final String IMAGE_LOCAL_URI_TAG = "IMAGE_LOCAL_URI_TAG";
    public static final int NONE = 0;
    public static final int FLAG_WIDTH = 0x01;
    public static final int FLAG_HEIGHT = 0x02;
    /**
     * Equals FLAG_WIDTH | FLAG_HEIGHT (0x01 | 0x02 = 0x03), so a mode can be tested bit by bit,
     * with NONE having neither bit set.
     */
    public static final int ALL = 0x03;
    private CropPresenter cropPresenter;

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.CropActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.CropActivity");
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.CropActivity");
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById, or rl_container would not be found and the
        // presenter would receive null.
        setContentView(R.layout.crop);
        cropPresenter = new CropPresenter(this);
        cropPresenter.initViews(findViewById(R.id.rl_container));

    }

    @Override
    protected void onStop() {
        super.onStop();
        // cropPresenter is set in onCreate, which always runs before onStop, so this call does not
        // see null.
        cropPresenter.onStop();
    }

    /**
     * With SOURCE retention the annotation exists only in source code and is not visible at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CropMode {
    }
}
