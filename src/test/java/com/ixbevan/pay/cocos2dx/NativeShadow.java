/*
 * The game's C++ side of IXCallbackNative for Robolectric runs: records and prints each callback
 * with its values. settle lets the main looper, which stands for the UI and GL threads, run for a second.
 */
package com.ixbevan.pay.cocos2dx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.pay.IXPayResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IXCallbackNative.class)
public class NativeShadow {
	/**
	 * Static, so it spans every test in the JVM, and reset must run in each setUp. Entries are the
	 * name plus values, for example "onPaySuccess o-1 g1 金币 600x2".
	 */
	public static final List<String> calls = new ArrayList<String>();

	public static void reset() throws Exception {
		calls.clear();
		// Nulls IXProxyNative's private static instance by reflection. The next activity setup
		// then creates a fresh proxy, and getInstance before that throws, as ProxyTest expects.
		java.lang.reflect.Field instance = IXProxyNative.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	public static void settle() throws InterruptedException {
		// Twenty rounds of 100 ms looper time give two seconds of posted work, enough for the 300
		// ms init delay; the 50 ms real sleeps give the pay task's background thread time to end
		// its wait.
		for (int n = 0; n < 20; n++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private static void record(String call) {
		System.out.println("callback: " + call);
		calls.add(call);
	}

	@Implementation
	protected static void init(Activity activity) {
		// Records only the class name, so each activity setup followed by settle adds "init
		// IXCC2dxActivity".
		record("init " + activity.getClass().getSimpleName());
	}

	@Implementation
	protected static void onExit(boolean isShowExitUI) {
		record("onExit " + isShowExitUI);
	}

	@Implementation
	protected static void onExtFuncCallback(int funcNum, Intent intent) {
		// Prints the extras bundle, for example Bundle[{ixbevan_handled=false}], so the intent
		// must not be null.
		record("onExtFuncCallback " + funcNum + " " + intent.getExtras());
	}

	@Implementation
	protected static void onLoginSuccess(IXUser user) {
		record("onLoginSuccess " + user.sid);
	}

	@Implementation
	protected static void onLogout() {
		record("onLogout");
	}

	@Implementation
	protected static void onLoginFailed(String errorMsg) {
		record("onLoginFailed " + errorMsg);
	}

	@Implementation
	protected static void onPaySuccess(IXPayResult result) {
		record("onPaySuccess " + result.order + " " + result.gid + " " + result.gname + " " + result.gprice + "x" + result.gunit);
	}

	@Implementation
	protected static void onPayFail(String errorMsg) {
		record("onPayFail " + errorMsg);
	}
}
