/*
 * Runnable that removes the UC SDK floating button from the held activity through the SDK's
 * destoryFloatButton call when run.
 */
package com.ixbevan.pay.b;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

class DestroyFloatButtonRunnable implements Runnable {
	final UCChannel owner;
	final Activity activity;
	
	DestroyFloatButtonRunnable(UCChannel owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		UCGameSdk.defaultSdk().destoryFloatButton(activity);
	}
}
