/*
 * Stand-in for the stat library: keeps the engine type it is told in SharedPreferences.
 */
package com.ixbevan.stat;

import android.content.Context;

public class AStatAgent {
	public static void setEngineType(Context context, String engine, String version) {
		context.getSharedPreferences("AStatAgent", Context.MODE_PRIVATE).edit()
				.putString("engine", engine).putString("version", version).apply();
	}
}
