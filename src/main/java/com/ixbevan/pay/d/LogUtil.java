/*
 * Log helper: joins the parts into one message and logs it under the tag.
 */
package com.ixbevan.pay.d;

import android.util.Log;

public class LogUtil {
	public static void log(String tag, Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			sb.append(part);
		}
		Log.d(tag, sb.toString());
	}
}
