/*
 * The game's native callbacks; their bodies are the game's C++ code.
 */
package com.ixbevan.pay.cocos2dx;

import android.app.Activity;
import android.content.Intent;

import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.pay.IXPayResult;

/**
 * Native methods through which results reach the game: login, logout, pay, exit and extFunc
 * outcomes, plus init with the activity. Under Robolectric, NativeShadow supplies their bodies.
 */
public class IXCallbackNative {
	public static native void init(Activity activity);

	public static native void onExit(boolean isShowExitUI);

	public static native void onExtFuncCallback(int funcNum, Intent intent);

	public static native void onLoginSuccess(IXUser user);

	public static native void onLogout();

	public static native void onLoginFailed(String errorMsg);

	public static native void onPaySuccess(IXPayResult ixPayResult);

	public static native void onPayPending(IXPayResult ixPayResult);

	public static native void onPayFail(String errorMsg);
}
