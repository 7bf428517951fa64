/*
 * Dialog cancel listener that forwards the cancellation to the held task by calling its
 * cancel(true).
 */
package com.ixbevan.pay.b;

import android.content.DialogInterface;

/*package*/ class CancelListener implements DialogInterface.OnCancelListener {
	final c owner;
	final com.ixbevan.pay.c.a_2 task;

	CancelListener(c owner, com.ixbevan.pay.c.a_2 task) {
		this.owner = owner;
		this.task = task;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
