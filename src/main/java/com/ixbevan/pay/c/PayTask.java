/*
 * The pay task: waits while the UC SDK init runs, then makes the UC SDK's pay call.
 */
package com.ixbevan.pay.c;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixbevan.pay.b.SdkInit;
import com.ixbevan.pay.b.SdkInit.State;
import com.ixbevan.pay.pay.IXPayListener;
import com.ixbevan.pay.pay.IXPayResult;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

/**
 * The background thread only waits for init; the pay itself runs on the main thread in
 * onPostExecute. The item and order fields go unchanged to the SDK and are echoed into IXPayResult
 * on success.
 */
public class PayTask extends AsyncTask<Void, Void, Void> {
	final Activity activity;
	final ProgressDialog dialog;
	final String gid;
	final String gname;
	final int gprice;
	final int gunit;
	final String order;
	final IXPayListener listener;

	public PayTask(Activity activity, ProgressDialog dialog, String gid, String gname, int gprice, int gunit, String order, IXPayListener listener) {
		this.activity = activity;
		this.dialog = dialog;
		this.gid = gid;
		this.gname = gname;
		this.gprice = gprice;
		this.gunit = gunit;
		this.order = order;
		this.listener = listener;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Checks every 100 ms while init is RUNNING. NONE, SUCCESS or FAILED end the wait at once,
		// so a pay with no init in flight goes straight to the SDK, and an interrupt also ends the
		// wait.
		while (SdkInit.getInstance().getState() == State.RUNNING) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onCancelled() {
		// AsyncTask calls this instead of onPostExecute when the task is cancelled, so no SDK pay
		// is made and the game gets exactly one failure.
		listener.onFail("支付取消.");
	}

	@Override
	protected void onPostExecute(Void result) {
		dialog.dismiss();
		UCGameSdk.defaultSdk().pay(activity, gid, gname, gprice, gunit, order, new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				com.ixbevan.pay.d.LogUtil.log("UCGameSdk", "UCGameSdk支付接口返回数据:code=", code, ",msg=", msg);
				if (code == 0) {
					listener.onSuccess(new IXPayResult(order, gid, gname, gprice, gunit));
				} else {
					// The code is kept in front of the message: for example, -500 with message 未支付
					// becomes "[-500]:未支付". An empty or null message takes the default text
					// instead.
					listener.onFail(String.format("[%d]:%s", code, TextUtils.isEmpty(msg) ? "支付失败." : msg));
				}
			}
		});
	}
}
