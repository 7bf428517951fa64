/*
 * Runnable that shows the UC SDK floating button on the held activity, passing the fixed values
 * 100.0 and 50.0 to showFloatButton.
 */
package com.ixbevan.pay.b;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

class ShowFloatButtonRunnable implements Runnable {
	final UCChannel owner;
	final Activity activity;
	
	ShowFloatButtonRunnable(UCChannel owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		UCGameSdk.defaultSdk().showFloatButton(activity, 100.0, 50.0);
	}
}
