/*
 * Checks the login path through the proxy and the channel. setUp resets NativeShadow and builds an
 * IXCC2dxActivity, whose startup sends code 10, so SDK init is running when each test begins. The
 * SDK answers on the main looper, so tests call settle before they assert. Two tests drive
 * UCChannel's package-private login listener and handler directly, with an activity set by hand.
 */
package com.ixbevan.pay.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixbevan.pay.IXProxy;
import com.ixbevan.pay.cocos2dx.IXCC2dxActivity;
import com.ixbevan.pay.cocos2dx.IXProxyNative;
import com.ixbevan.pay.cocos2dx.NativeShadow;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCGameSdk;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeShadow.class)
public class LoginTest {
	private IXCC2dxActivity activity;
	private IXProxyNative proxy;
	private final UCGameSdk sdk = UCGameSdk.defaultSdk();

	@Before
	public void setUp() throws Exception {
		NativeShadow.reset();
		activity = Robolectric.buildActivity(IXCC2dxActivity.class).setup().get();
		proxy = IXProxyNative.getInstance();
		proxy.setUserActionListener();
	}

	@Test
	public void loginWaitsForInitThenShowsFloatButtonAndDestroyTakesItOff() throws Exception {
		proxy.login();
		NativeShadow.settle();
		// Login is sent while init still runs. The log shows a -11 answer, yet the game only hears
		// init and a success carrying the SDK's current sid, so the -11 never reaches it as a
		// failure.
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onLoginSuccess " + sdk.getSid()), NativeShadow.calls);
		assertTrue(ShadowLog.getLogsForTag("UCGameSdk").stream().anyMatch(item -> item.msg.contains("code=-11")));
		// After the success, this activity's float button is shown at 100,50; destroy then removes
		// its entry.
		assertEquals("shown at 100.0,50.0", sdk.floatButtons.get(activity));
		proxy.destroy();
		NativeShadow.settle();
		assertNull(sdk.floatButtons.get(activity));
	}

	@Test
	public void logoutReachesTheGameAndALaterLoginSucceeds() throws Exception {
		proxy.login();
		NativeShadow.settle();
		proxy.logout();
		proxy.login();
		NativeShadow.settle();
		// Entries 0 and 1 are init and the first login success, so the logout and the second
		// success land at positions 2 and 3.
		assertEquals(Arrays.asList("onLogout", "onLoginSuccess " + sdk.getSid()), NativeShadow.calls.subList(2, 4));
	}

	@Test
	public void loginAnswersBecomeFailuresOrClearTheLoginFlag() throws Exception {
		// Lets init from setUp finish before the listener is called by hand.
		NativeShadow.settle();
		UCChannel channel = new UCChannel(IXProxy.getInstance());
		channel.activity = activity;
		channel.loginListener.callback(-10, "");
		// A -10 answer, meaning the SDK is not inited, sets init running again as well as failing
		// with the default text.
		assertEquals(SdkInit.State.RUNNING, SdkInit.getInstance().getState());
		// With loggedIn false, -600 reaches the game as a failure with the default text. With
		// loggedIn true, -600 only clears the flag, which is why the expected list holds one -600
		// entry.
		channel.loginListener.callback(-600, null);
		channel.loggedIn = true;
		channel.loginListener.callback(-600, "");
		assertFalse(channel.loggedIn);
		// A non-empty message is kept, so -7 becomes "[-7]:" followed by that message.
		channel.loginListener.callback(-7, "网络错误");
		NativeShadow.settle();
		assertEquals(Arrays.asList("init IXCC2dxActivity", "onLoginFailed [-10]:登录失败.",
				"onLoginFailed [-600]:登录取消.", "onLoginFailed [-7]:网络错误"), NativeShadow.calls);
	}

	@Test
	public void loginHandlerPollsWhileInitRunsAndStopsWithoutActivity() throws Exception {
		UCChannel channel = new UCChannel(IXProxy.getInstance());
		channel.activity = activity;
		// With init from setUp still running, a poll message queues itself again, so message 0 is
		// still pending after 100 ms.
		channel.loginHandler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(channel.loginHandler.hasMessages(0));
		// destroy drops the pending poll; a new poll then finds no activity and produces no
		// callback.
		channel.destroy(activity);
		assertFalse(channel.loginHandler.hasMessages(0));
		channel.loginHandler.sendEmptyMessage(0);
		NativeShadow.settle();
		assertEquals(Arrays.asList("init IXCC2dxActivity"), NativeShadow.calls);
	}
}
