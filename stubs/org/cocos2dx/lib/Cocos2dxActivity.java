/*
 * Stand-in for the Cocos2d-x engine's activity: a plain Activity whose runOnGLThread posts the
 * Runnable to a Handler on the main looper, which stands for the engine's render thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private final Handler glThread = new Handler(Looper.getMainLooper());

	public void runOnGLThread(Runnable runnable) {
		glThread.post(runnable);
	}
}
