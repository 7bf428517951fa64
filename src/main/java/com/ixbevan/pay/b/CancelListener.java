/*
 * Dialog cancel listener that forwards the cancellation to the held task by calling its
 * cancel(true).
 */
package com.ixbevan.pay.b;

import android.content.DialogInterface;

import com.ixbevan.pay.c.PayTask;

/*package*/ class CancelListener implements DialogInterface.OnCancelListener {
	final UCChannel owner;
	final PayTask task;

	CancelListener(UCChannel owner, PayTask task) {
		this.owner = owner;
		this.task = task;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
