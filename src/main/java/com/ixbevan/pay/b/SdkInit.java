/*
 * The UC SDK init and its state.
 */
package com.ixbevan.pay.b;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

public class SdkInit {
	/**
	 * NONE until the first init, RUNNING from init until the SDK callback, then SUCCESS on code 0
	 * and FAILED on any other code.
	 */
	public enum State { NONE, RUNNING, SUCCESS, FAILED }

	private static final SdkInit instance = new SdkInit();

	public static SdkInit getInstance() {
		return instance;
	}

	// Read by the pay task's background thread.
	private volatile State state = State.NONE;

	public State getState() {
		return state;
	}

	/**
	 * May run again, and each call goes back to RUNNING; PayTask polls this state, so a pay waits
	 * until the callback lands.
	 */
	public void init(Activity activity) {
		state = State.RUNNING;
		UCGameSdk.defaultSdk().initSdk(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				com.ixbevan.pay.d.LogUtil.log("UCGameSdk", "UCGameSdk初始化接口返回数据:code=", code, ",msg=", msg);
				state = code == 0 ? State.SUCCESS : State.FAILED;
			}
		});
	}
}
