/*
 * Hosts one cached PhotoAlbumGridFragment and records AppStartTrace timing. The activity joins the
 * event bus from onCreate until onDestroy so that a CloseEvent finishes it. After the normal back
 * handling, it clears the album view's selection.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.PhotoAlbumGridFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragmentActivity;
import unnamed.CloseEvent;
import unnamed.ErrorLogger;
import unnamed.EventBusHub;
import org.greenrobot.eventbus.Subscribe;

public class PhotoAlbumGridActivity extends BaseFragmentActivity{
    @Override
    protected BaseFragment createFragment() {
        if(fragment==null){
            fragment = PhotoAlbumGridFragment.newInstance();
        }
        return fragment;
    }
    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.PhotoAlbumGridActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.PhotoAlbumGridActivity");
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.PhotoAlbumGridActivity");
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy. If either is
        // removed, the bus keeps calling or holding a destroyed activity.
        EventBusHub.register(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try{
            // Each link of fragment, presenter and album view is checked for null before
            // clearSelection. Any exception, including a failed cast, is logged instead of
            // crashing the back press.
            if(fragment != null&&( (PhotoAlbumGridFragment)fragment).getPresenter()!=null&&( (PhotoAlbumGridFragment)fragment).getPresenter().getAlbumView()!=null){
                ( (PhotoAlbumGridFragment)fragment).getPresenter().getAlbumView().clearSelection();
            }
        }
        catch (Exception e){
            ErrorLogger.log(e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    /**
     * MAIN delivery runs finish on the Android main thread, whichever thread posted the
     * CloseEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        finish();
    }

}
