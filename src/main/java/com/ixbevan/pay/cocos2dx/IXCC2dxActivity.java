/*
 * Cocos2d-x activity that hands each lifecycle callback to IXProxy.extFunc, using a separate
 * numeric code for each event. These cover creation, start, resume, pause, stop, restart, destroy,
 * new intents, configuration changes, back presses, focus changes and activity results. Every
 * override calls super before notifying the proxy. onCreate also tags the stats agent with the
 * engine type. It then initializes IXProxyNative with a runner that executes work on this
 * activity's GL thread.
 */
package com.ixbevan.pay.cocos2dx;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixbevan.pay.IXProxy;
import com.ixbevan.stat.AStatAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class IXCC2dxActivity extends Cocos2dxActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result Intent can be null, so one is created to make sure the request and result
		// codes can always travel as extras under code 14.
		if (data == null)
			data = new Intent();
		data.putExtra("ixbevan_requestCode", requestCode);
		data.putExtra("ixbevan_resultCode", resultCode);

		IXProxy.getInstance().extFunc(this, null, 14, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		IXProxy.getInstance().extFunc(this, null, 6, null);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		IXProxy.getInstance().extFunc(this, null, 5, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The engine type is recorded before the proxy receives the creation event, code 10.
		AStatAgent.setEngineType(getApplicationContext(), "c2dx", "ixbevan@3000");
		IXProxy.getInstance().extFunc(this, null, 10, null);

		// The runner lets IXProxyNative send every native callback onto the Cocos2d-x GL thread
		// through this activity.
		IXProxyNative.init(this, new IXGLThreadRunner() {
			
			@Override
			public void runOnGLThread(Runnable runnable) {
				IXCC2dxActivity.this.runOnGLThread(runnable);
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		IXProxy.getInstance().extFunc(this, null, 13, null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		IXProxy.getInstance().extFunc(this, null, 1, intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		IXProxy.getInstance().extFunc(this, null, 12, null);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		IXProxy.getInstance().extFunc(this, null, 2, null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		IXProxy.getInstance().extFunc(this, null, 11, null);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		IXProxy.getInstance().extFunc(this, null, 3, null);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		IXProxy.getInstance().extFunc(this, null, 0, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// A fresh Intent carries the focus state as the boolean extra ixbevan_hasFocus for code 4.
		Intent intent = new Intent();
		intent.putExtra("ixbevan_hasFocus", hasFocus);
		IXProxy.getInstance().extFunc(this, null, 4, intent);
	}
}
