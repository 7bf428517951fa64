/*
 * Dialog cancel listener that forwards the cancellation to the held task by calling its
 * cancel(true).
 */
package com.ixbevan.pay.b;

import android.content.DialogInterface;

import com.ixbevan.pay.c.PayTask;

/*package*/ class CancelListener implements DialogInterface.OnCancelListener {
	final c owner;
	final PayTask task;

	CancelListener(c owner, PayTask task) {
		this.owner = owner;
		this.task = task;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
