/*
 * Hands every call on to the UC channel.
 */
package com.ixbevan.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixbevan.pay.app.IXExitListener;
import com.ixbevan.pay.app.IXExtFuncListener;
import com.ixbevan.pay.b.UCChannel;
import com.ixbevan.pay.login.IXUserActionListener;
import com.ixbevan.pay.pay.IXPayListener;

/**
 * Process-wide singleton: the one UCChannel it builds keeps a reference back to it, so login
 * answers that arrive later reach whatever user-action listener is set here at that moment.
 */
public class IXProxy {
	private static final IXProxy instance = new IXProxy();

	public static IXProxy getInstance() {
		return instance;
	}

	private final UCChannel channel = new UCChannel(this);
	/**
	 * Starts null; UCChannel calls it directly on login success, login failure and logout, so it
	 * must be set before login or logout is used.
	 */
	private IXUserActionListener userActionListener;

	public IXUserActionListener getUserActionListener() {
		return userActionListener;
	}

	public void setUserActionListener(IXUserActionListener listener) {
		userActionListener = listener;
	}

	public void extFunc(Activity activity, IXExtFuncListener listener, int funcNum, Intent intent) {
		// The channel acts only on codes 10 and 13, and the listener gets a fresh Intent whose one
		// extra, ixbevan_handled, carries that result; for example, code 99 yields false.
		boolean handled = channel.extFunc(activity, funcNum, intent);
		if (listener != null) {
			listener.onExtFuncCallback(funcNum, new Intent().putExtra("ixbevan_handled", handled));
		}
	}

	public void destroy(Activity activity) {
		channel.destroy(activity);
	}

	public void exit(Activity activity, IXExitListener listener) {
		channel.exit(activity, listener);
	}

	public String getPayChannel(Activity activity) {
		try {
			// Reads the ixbevan_channel meta-data entry of this app's own manifest and returns
			// null only when the package lookup itself fails.
			return activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("ixbevan_channel");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public void login(Activity activity) {
		channel.login(activity);
	}

	public void logout(Activity activity) {
		channel.logout(activity);
	}

	public void pay(Activity activity, String gid, String gname, int gprice, int gunit, String order, Intent intent, IXPayListener listener) {
		channel.pay(activity, gid, gname, gprice, gunit, order, intent, listener);
	}
}
