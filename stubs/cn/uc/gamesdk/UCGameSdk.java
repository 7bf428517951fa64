/*
 * Stand-in for the UC game SDK, a sign-in and billing service that can't be had here. It answers on
 * the main looper: init succeeds 300 ms later; login answers -10 before init, -11 while it runs,
 * else 0 with a fresh session id; pay answers -10 before init, else unpaid (-500; the paid flag is
 * set by tests alone); exit answers 0, the player chose to exit. The float button calls keep, per
 * activity, the state they are told in floatButtons.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.open.UCCallbackListener;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public final Map<Activity, String> floatButtons = new WeakHashMap<Activity, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean initRunning;
	private boolean inited;
	private boolean paid;
	private String sid;

	public void initSdk(Activity activity, final UCCallbackListener<String> listener) {
		initRunning = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initRunning = false;
				inited = true;
				listener.callback(0, "init success");
			}
		}, 300);
	}

	public void login(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (initRunning) {
			answer(listener, -11, "");
		} else if (!inited) {
			answer(listener, -10, "");
		} else {
			sid = UUID.randomUUID().toString();
			answer(listener, 0, "login success");
		}
	}

	public String getSid() {
		return sid;
	}

	public void logout() {
		sid = null;
	}

	public void pay(Activity activity, String itemId, String itemName, int price, int units, String orderId, UCCallbackListener<String> listener) {
		if (!inited) {
			answer(listener, -10, "");
		} else if (paid) {
			answer(listener, 0, orderId);
		} else {
			answer(listener, -500, "未支付");
		}
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		answer(listener, 0, "exit");
	}

	public void createFloatButton(Activity activity) {
		floatButtons.put(activity, "created");
	}

	public void showFloatButton(Activity activity, double x, double y) {
		floatButtons.put(activity, "shown at " + x + "," + y);
	}

	public void destoryFloatButton(Activity activity) {
		floatButtons.remove(activity);
	}

	private void answer(final UCCallbackListener<String> listener, final int code, final String msg) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, msg);
			}
		});
	}
}
