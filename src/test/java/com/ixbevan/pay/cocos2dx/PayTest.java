/*
 * Drives pay and exit through IXProxyNative under Robolectric. setUp resets NativeShadow and
 * builds an activity, which starts init. Each pay shows the progress dialog, and settle lets init
 * finish and the SDK answer. Outcomes are read from NativeShadow.calls, where every test here
 * expects the init call first.
 */
package com.ixbevan.pay.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.uc.gamesdk.UCGameSdk;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeShadow.class)
public class PayTest {
	private IXProxyNative proxy;

	@Before
	public void setUp() throws Exception {
		NativeShadow.reset();
		Robolectric.buildActivity(IXCC2dxActivity.class).setup();
		proxy = IXProxyNative.getInstance();
	}

	@Test
	public void unpaidPayShowsTheDialogThenFails() throws Exception {
		// Init is still running at this point, so the dialog stays up until the pay task's wait
		// ends.
		proxy.pay("g1", "金币", 600, 2, "o-1", null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		NativeShadow.settle();
		assertFalse(dialog.isShowing());
		// With paid unset the SDK answers -500, which PayTask formats as "[-500]:" plus the
		// message.
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onPayFail [-500]:未支付"), NativeShadow.calls);
	}

	@Test
	public void paidPayBringsTheOrderAndItem() throws Exception {
		// paid is private with no setter, so reflection sets it; the finally block restores it
		// because the SDK is one shared instance.
		Field paid = UCGameSdk.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(UCGameSdk.defaultSdk(), true);
		try {
			proxy.pay("g1", "金币", 600, 2, "o-1", null);
			NativeShadow.settle();
		} finally {
			paid.set(UCGameSdk.defaultSdk(), false);
		}
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onPaySuccess o-1 g1 金币 600x2"), NativeShadow.calls);
	}

	@Test
	public void cancellingTheDialogCancelsThePay() throws Exception {
		proxy.pay("g1", "金币", 600, 2, "o-1", null);
		// Cancelling while init still runs stops the task, so the SDK pay is never called and only
		// the cancel failure arrives.
		ShadowDialog.getLatestDialog().cancel();
		NativeShadow.settle();
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onPayFail 支付取消."), NativeShadow.calls);
	}

	@Test
	public void exitBringsOnExitTrue() throws Exception {
		proxy.exit();
		NativeShadow.settle();
		// The SDK's exit answers 0, which UCChannel maps to true.
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onExit true"), NativeShadow.calls);
	}
}
