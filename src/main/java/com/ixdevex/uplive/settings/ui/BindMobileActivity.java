/*
 * Hosts the mobile binding screen and, when it closes, may reopen a live room named by its launch
 * intent; the lifecycle overrides add Firebase Performance app-start marks under this class's
 * name.
 */
package com.ixdevex.uplive.settings.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.settings.ui.fragment.BindMobileFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.FragmentHostActivity;
import unnamed.Navigator;

public class BindMobileActivity extends FragmentHostActivity {

    /**
     * 默认的Fragment，需要子类复写提供对应的子Fragment
     */
    @Override
    protected BaseFragment createDefaultFragment() {
        return BindMobileFragment.newInstance();
    }

    @Override
    public void finish() {
        // Missing extras read as 0, and 0 in either id means no room to return to; for example
        // roomid 12 with no uid skips navigation, while roomid 12 and uid 34 open
        // LiveWatchActivity with a model holding both under the key "roominfo", before
        // super.finish runs.
        long roomId = getIntent().getLongExtra("roomid", 0L);
        long authorid = getIntent().getLongExtra("uid", 0L);
        if (roomId != 0L && authorid != 0L) {
            LiveListModel model = new LiveListModel();
            model.setUid(authorid);
            model.setRoomId(roomId);
            Navigator.startActivity(this, LiveWatchActivity.class, "roominfo", model);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.settings.ui.BindMobileActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.settings.ui.BindMobileActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.settings.ui.BindMobileActivity");
        super.onStart();
    }
}
