/*
 * Gets each extFunc code back, with ixbevan_handled in the Intent.
 */
package com.ixbevan.pay.app;

import android.content.Intent;

public interface IXExtFuncListener {
	void onExtFuncCallback(int funcNum, Intent intent);
}
