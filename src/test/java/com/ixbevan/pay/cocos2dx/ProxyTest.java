/*
 * Checks the lifecycle bridge between IXCC2dxActivity and the UC channel. The channel logs each
 * extFunc call as "extFunc:code=N,extras=…", and channelCodes reads those lines back in order, so
 * a test can assert which codes the activity forwarded. Other tests cover the engine record in
 * SharedPreferences, init reaching the native side only after the GL post runs, a relaunched
 * activity taking over, the handled flag, the manifest channel, and getInstance before any
 * activity exists.
 */
package com.ixbevan.pay.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeShadow.class)
public class ProxyTest {
	@Before
	public void setUp() throws Exception {
		NativeShadow.reset();
	}

	private static List<String> channelCodes() {
		List<String> codes = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSdk")) {
			if (item.msg.startsWith("extFunc:")) {
				// Cuts the 13-character prefix "extFunc:code=", leaving for example
				// "10,extras=null".
				codes.add(item.msg.substring(13));
			}
		}
		return codes;
	}

	@Test
	public void startRecordsEngineSendsCode10AndInitsNativeOnGlThread() throws Exception {
		IXCC2dxActivity activity = Robolectric.buildActivity(IXCC2dxActivity.class).create().get();
		SharedPreferences stat = activity.getSharedPreferences("AStatAgent", Context.MODE_PRIVATE);
		// create alone records engine c2dx and version ixbevan@3000 through the stat agent.
		assertEquals("c2dx ixbevan@3000", stat.getString("engine", null) + " " + stat.getString("version", null));
		assertEquals(Arrays.asList("10,extras=null"), channelCodes());
		// No init call yet: it is posted to the GL thread, and only settle runs it.
		assertEquals(Arrays.asList(), NativeShadow.calls);
		NativeShadow.settle();
		assertEquals(Arrays.asList("init IXCC2dxActivity"), NativeShadow.calls);
	}

	@Test
	public void relaunchedActivityTakesOverTheBridge() throws Exception {
		// The first activity is set up and destroyed; the second becomes the proxy's mActivity,
		// and each of the two setups yields its own init call.
		Robolectric.buildActivity(IXCC2dxActivity.class).setup().destroy();
		IXCC2dxActivity activity = Robolectric.buildActivity(IXCC2dxActivity.class).setup().get();
		NativeShadow.settle();
		assertEquals(activity, IXProxyNative.getInstance().mActivity);
		assertEquals(Arrays.asList("init IXCC2dxActivity", "init IXCC2dxActivity"), NativeShadow.calls);
	}

	@Test
	public void everyLifecycleCallbackReachesTheChannelWithItsCode() {
		ActivityController<IXCC2dxActivity> controller = Robolectric.buildActivity(IXCC2dxActivity.class).setup();
		// Each controller step drives one lifecycle callback, and the expected list below holds
		// the codes those callbacks send, in order.
		controller.windowFocusChanged(true).configurationChange(new Configuration()).newIntent(new Intent())
				.pause().stop().restart();
		shadowOf(controller.get()).callOnActivityResult(7, -1, null);
		controller.get().onBackPressed();
		controller.destroy();
		// 3 appears twice, once from setup and once after restart. 4 carries the focus flag, 14
		// carries request code 7 and result code -1, and destroy ends the list with 13, the code
		// that takes off the float button.
		assertEquals(Arrays.asList("10,extras=null", "3,extras=null", "11,extras=null",
				"4,extras=Bundle[{ixbevan_hasFocus=true}]", "5,extras=null", "1,extras=null", "12,extras=null",
				"0,extras=null", "2,extras=null", "3,extras=null",
				"14,extras=Bundle[{ixbevan_requestCode=7, ixbevan_resultCode=-1}]", "6,extras=null", "13,extras=null"),
				channelCodes());
	}

	@Test
	public void extFuncRepliesWhetherTheChannelActed() throws Exception {
		Robolectric.buildActivity(IXCC2dxActivity.class).setup();
		// 99 is not a channel code and 13 is, so the replies report false and then true; the level
		// extra is not echoed back.
		IXProxyNative.getInstance().extFunc(99, new Intent().putExtra("level", 3));
		IXProxyNative.getInstance().extFunc(13, null);
		NativeShadow.settle();
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onExtFuncCallback 99 Bundle[{ixbevan_handled=false}]",
				"onExtFuncCallback 13 Bundle[{ixbevan_handled=true}]"), NativeShadow.calls);
	}

	@Test
	public void getPayChannelReadsTheManifest() {
		Robolectric.buildActivity(IXCC2dxActivity.class).setup();
		// "uc" is read from the app's ixbevan_channel meta-data.
		assertEquals("uc", IXProxyNative.getInstance().getPayChannel());
	}

	@Test(expected = IllegalStateException.class)
	public void getInstanceBeforeInitThrows() {
		// reset nulled the instance and no activity was built, so getInstance throws.
		IXProxyNative.getInstance();
	}
}
