/*
 * The UC SDK init: h starts it, b tells its state.
 */
package com.ixbevan.pay.b;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

public class a_2 {
	public enum State { NONE, RUNNING, SUCCESS, FAILED }

	private static final a_2 instance = new a_2();

	public static a_2 a() {
		return instance;
	}

	// Read by the pay task's background thread.
	private volatile State state = State.NONE;

	public State b() {
		return state;
	}

	public void h(Activity activity) {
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
