/*
 * Runnable that asks the UC game SDK's default instance to create its floating button on the held
 * activity when run.
 */
package com.ixbevan.pay.b;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

class CreateFloatButtonRunnable implements Runnable {
	final UCChannel owner;
	final Activity activity;
	
	CreateFloatButtonRunnable(UCChannel owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		UCGameSdk.defaultSdk().createFloatButton(activity);
	}
}
