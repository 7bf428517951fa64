/*
 * Lets callers queue a Runnable to run on the engine's GL thread.
 */
package com.ixbevan.pay.cocos2dx;

public interface IXGLThreadRunner {
	void runOnGLThread(Runnable runnable);
}
