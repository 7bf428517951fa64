/*
 * Routes the UC SDK login result into the owner c. Code 0 sets owner.e, reports the SDK session id
 * through onLoginSuccess, then calls owner.c and owner.d on activity owner.i. Code -11 posts
 * message 0 to owner.g_2, and -600 either clears owner.e or reports a cancellation. Every other
 * code reports a failure through owner.b, with the text formatted as "[code]:msg".
 */
package com.ixbevan.pay.b;

import android.text.TextUtils;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

class LoginCallbackListener implements UCCallbackListener {
	final c owner;
	
	LoginCallbackListener(c owner) {
		this.owner = owner;
	}
	
	public void handleResult(int code, String msg) {
        com.ixbevan.pay.d.LogUtil.log("UCGameSdk", "UCGameSdk登录接口返回数据:code=", code, ",msg=", msg);
        
        if (code == 0) {
        	owner.e = true;
        	
        	owner.onLoginSuccess(owner.i, UCGameSdk.defaultSdk().getSid());
        	
            owner.c(owner.i);
            
            owner.d(owner.i);
            
        } else if (code == -10) {
        	// For -10, the SDK init is started before the failure is reported.
        	SdkInit.getInstance().init(owner.i);
            String errorMsg = TextUtils.isEmpty(msg) ? "登录失败." : msg;
            
            // Example: code -10 with an empty msg becomes "[-10]:登录失败.".
            errorMsg = String.format("[%d]:%s", code, errorMsg);
            
            owner.b(owner.i, errorMsg);
        } else if (code == -600) {
        	// A -600 that arrives while e is still set from an earlier code 0 only clears the
        	// flag. Otherwise it is reported, for example as "[-600]:登录取消." when msg is empty.
        	if (owner.e) {
        		owner.e = false;
        	} else {
        		String errorMsg = TextUtils.isEmpty(msg) ? "登录取消." : msg;
        		
        		errorMsg = String.format("[%d]:%s", code, errorMsg);
        		
        		owner.b(owner.i, errorMsg);	
        	}
        } else if (code == -11) {
        	// Message 0 makes LoginHandler wait for the SdkInit state before calling login again.
        	owner.g_2.sendEmptyMessage(0);
        } else {
            String errorMsg = TextUtils.isEmpty(msg) ? "登录失败." : msg;
            
            errorMsg = String.format("[%d]:%s", code, errorMsg);
            
            owner.b(owner.i, errorMsg);
        }
	}

	@Override
	public void callback(int code, Object type) {
		// The SDK passes the message as an Object. It is cast to String, so a value of another
		// type throws ClassCastException.
		handleResult(code, (String)type);
	}
}
