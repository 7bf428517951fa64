/*
 * Receives the exit answer: the flag is true when the SDK answers 0.
 */
package com.ixbevan.pay.app;

import android.app.Activity;

public interface IXExitListener {
	void onExit(Activity activity, boolean isShowExitUI);
}
