/*
 * Shows the rank cloaking guide layout, then lays a GuideOverlay over the window's decor view to
 * display the guide text. The overlay is created after setContentView so the layout is already in
 * place.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.uplive.R;

import unnamed.BaseActivity;
import unnamed.GuideOverlay;
import android.support.annotation.Nullable;

public class RankCloakingGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_cloaking_guide);
        new GuideOverlay(getWindow().getDecorView(), this)
                .show(R.string.rank_cloaking_guide_text);
    }
}
