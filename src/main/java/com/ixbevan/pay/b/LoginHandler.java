/*
 * Handler bound to the looper of the thread that creates it. On message 0 it polls the state from
 * SdkInit. While that state is RUNNING it reposts itself every 100 ms. On SUCCESS it starts the UC
 * SDK login with owner.loginListener, and any other state ends the loop. Messages are ignored once
 * owner.activity is null or finishing.
 */
package com.ixbevan.pay.b;

import android.os.Handler;
import android.os.Message;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;

class LoginHandler extends Handler {
	final UCChannel owner;
	
    LoginHandler(UCChannel owner) {
    	this.owner = owner;
    }

	@Override
	public void handleMessage(Message msg) {
		//if thread is alive and activity not closed.
		if (Thread.currentThread().isAlive() 
				&& owner.activity != null 
				&& !owner.activity.isFinishing()) {
	        switch (msg.what) {
	            case 0:
	            	switch (SdkInit.getInstance().getState()) {
						case RUNNING: {
							// Each repost fires this same case again, so polling continues until
							// the state leaves RUNNING.
							owner.loginHandler.sendEmptyMessageDelayed(0, 100);
							break;
						}
						case SUCCESS: {
							try {
								UCGameSdk.defaultSdk().login(owner.loginListener);
							} catch (UCCallbackListenerNullException e) {
								e.printStackTrace();
							}
							break;
						}
						default:
							break;
	            	}
                	break;
	            default:
	                break;
	        }
		}
	}
}
