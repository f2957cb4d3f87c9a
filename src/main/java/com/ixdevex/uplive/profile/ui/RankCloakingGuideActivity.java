package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.GuideOverlay;
import android.support.annotation.Nullable;

public class RankCloakingGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427365);
        // The layout is set first because the overlay is given the window's decor view.
        new GuideOverlay(getWindow().getDecorView(), this)
                .show(2131690785);
    }
}
