/*
 * Hosts a PhotoPreviewFragment in a fragment container activity and passes back presses on to the
 * fragment's preview holder. Each lifecycle callback records its time in the Firebase Performance
 * app start trace before the superclass callback runs.
 */
package com.ixdevex.uplive.photo.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.FragmentContainerActivity;
import unnamed.ErrorLogger;

/**
 * 图片预览界面
 */
@SuppressLint("Registered")
public class PhotoPreviewActivity extends FragmentContainerActivity {
    /**
     * Set only when the container calls createFragment, so it can still be null when a back press
     * arrives.
     */
    PhotoPreviewFragment previewFragment;
    @Override
    protected BaseFragment createFragment() {
        previewFragment = PhotoPreviewFragment.newInstance();
        return previewFragment;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the preview holder's onBack is called after
        // it.
        super.onBackPressed();
        // contentHolder is only created in the fragment's onCreateView, so any link in this chain
        // may be null. Any exception is logged and not rethrown.
        try {
            if (previewFragment != null
                    && previewFragment.contentHolder != null
                    && previewFragment.contentHolder.getPreviewHolder() != null) {
                previewFragment.contentHolder.getPreviewHolder().onBack();
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.photo.preview.PhotoPreviewActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.photo.preview.PhotoPreviewActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.photo.preview.PhotoPreviewActivity");
        super.onStart();
    }
}
