/*
 * Extends WeixinEntryBaseActivity only to record onCreate, onStart and onResume in the Firebase
 * Performance app start trace, each time before the superclass callback runs.
 */
package com.ixdevex.uplive.pp.wxapi;

import android.os.Bundle;

import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.WeixinEntryBaseActivity;

public class WXEntryActivity extends WeixinEntryBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fully qualified class name is used as the trace label.
		AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.pp.wxapi.WXEntryActivity");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.pp.wxapi.WXEntryActivity");
		super.onResume();
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.pp.wxapi.WXEntryActivity");
		super.onStart();
	}
}
