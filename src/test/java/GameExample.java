/*
 * The start: the host's part, as a game embeds the SDK. NativeShadow prints each callback.
 */
import android.content.Intent;

import com.ixbevan.pay.cocos2dx.IXCC2dxActivity;
import com.ixbevan.pay.cocos2dx.IXProxyNative;
import com.ixbevan.pay.cocos2dx.NativeShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeShadow.class)
public class GameExample {
	@Test
	public void session() throws Exception {
		// Clears the recorded callbacks and the IXProxyNative singleton, so the activity setup
		// below installs a fresh proxy.
		NativeShadow.reset();
		Robolectric.buildActivity(IXCC2dxActivity.class).setup();
		IXProxyNative proxy = IXProxyNative.getInstance();
		proxy.setUserActionListener();
		proxy.login();
		// SDK answers and UI or GL posts run on the main looper, so each call is followed by
		// settle before the next one.
		NativeShadow.settle();
		System.out.println("getPayChannel: " + proxy.getPayChannel());
		// The paid flag is not set, so once init is done the SDK answers -500 and the game hears
		// onPayFail.
		proxy.pay("g1", "金币", 600, 2, "o-1", null);
		NativeShadow.settle();
		// 99 is not a channel code, so the reply carries ixbevan_handled=false.
		proxy.extFunc(99, new Intent());
		NativeShadow.settle();
		proxy.logout();
		NativeShadow.settle();
		proxy.exit();
		NativeShadow.settle();
		proxy.destroy();
		NativeShadow.settle();
	}
}
