/*
 * The UC channel behind IXProxy.
 */
package com.ixbevan.pay.b;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.ixbevan.pay.IXProxy;
import com.ixbevan.pay.app.IXExitListener;
import com.ixbevan.pay.c.PayTask;
import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.pay.IXPayListener;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.open.UCCallbackListener;

/**
 * Holds the state of a login: loggedIn, the login activity, and a handler and listener that are
 * given this channel so they can read and change these package-private fields.
 */
public class UCChannel {
	final IXProxy proxy;
	/**
	 * Cleared by logout and destroy; LoginTest shows the login listener clearing it on a -600
	 * answer.
	 */
	boolean loggedIn;
	/** The activity of the current login. */
	Activity activity;
	final LoginHandler loginHandler = new LoginHandler(this);
	final LoginCallbackListener loginListener = new LoginCallbackListener(this);

	public UCChannel(IXProxy proxy) {
		this.proxy = proxy;
	}

	/**
	 * Wraps the sid in an IXUser for the proxy's user-action listener, which must already be set.
	 */
	void onLoginSuccess(Activity activity, String sid) {
		proxy.getUserActionListener().onLoginSuccess(new IXUser(sid));
	}

	void onLoginFail(Activity activity, String errorMsg) {
		proxy.getUserActionListener().onLoginFail(errorMsg);
	}

	void createFloatButton(Activity activity) {
		// Float-button work is sent through runOnUiThread, so these methods can be called from an
		// SDK callback on any thread.
		activity.runOnUiThread(new CreateFloatButtonRunnable(this, activity));
	}

	void showFloatButton(Activity activity) {
		activity.runOnUiThread(new ShowFloatButtonRunnable(this, activity));
	}

	public void login(Activity activity) {
		// The activity is kept for the answer, which arrives later; LoginTest shows the login
		// handler's polling stopping once destroy clears this field.
		this.activity = activity;
		try {
			UCGameSdk.defaultSdk().login(loginListener);
		} catch (UCCallbackListenerNullException ex) {
			ex.printStackTrace();
		}
	}

	public void logout(Activity activity) {
		// Order matters: the SDK session is dropped, then the local flag, then the float button is
		// taken off on the UI thread, and only then is the game told, through a listener that must
		// be set.
		UCGameSdk.defaultSdk().logout();
		loggedIn = false;
		activity.runOnUiThread(new DestroyFloatButtonRunnable(this, activity));
		proxy.getUserActionListener().onLogout();
	}

	/** Returns whether the code was acted on. */
	public boolean extFunc(Activity activity, int funcNum, Intent intent) {
		com.ixbevan.pay.d.LogUtil.log("UCGameSdk", "extFunc:code=", funcNum, ",extras=", intent == null ? null : intent.getExtras());
		// Code 10 starts SDK init and code 13 takes off the float button; any other code, such as
		// 99, falls to default and returns false, which IXProxy reports as ixbevan_handled=false.
		switch (funcNum) {
			case 10:
				SdkInit.getInstance().init(activity);
				return true;
			case 13:
				activity.runOnUiThread(new DestroyFloatButtonRunnable(this, activity));
				return true;
			default:
				return false;
		}
	}

	public void destroy(Activity activity) {
		activity.runOnUiThread(new DestroyFloatButtonRunnable(this, activity));
		loggedIn = false;
		// With the activity gone and any pending message 0 removed, LoginTest shows that a later
		// poll message produces no callback to the game.
		this.activity = null;
		loginHandler.removeMessages(0);
	}

	public void pay(Activity activity, String gid, String gname, int gprice, int gunit, String order, Intent intent, IXPayListener listener) {
		// The cancelable dialog spans the whole wait for init. Its cancel listener gets the task,
		// and PayTest shows that cancelling ends in the task's cancel failure and no SDK pay.
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setCancelable(true);
		PayTask task = new PayTask(activity, dialog, gid, gname, gprice, gunit, order, listener);
		dialog.setOnCancelListener(new CancelListener(this, task));
		// The dialog is shown before the task starts, and onPostExecute dismisses it once the wait
		// for init ends.
		dialog.show();
		task.execute();
	}

	/** The SDK's exit screen answers 0 when the player chose to exit. */
	public void exit(final Activity activity, final IXExitListener listener) {
		UCGameSdk.defaultSdk().exitSDK(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				// Only code 0 gives true; any other code still calls onExit, with false.
				listener.onExit(activity, code == 0);
			}
		});
	}
}
