/*
 * Routes the UC SDK login result into the owner UCChannel. Code 0 sets loggedIn, reports the SDK
 * session id, then creates and shows the float button. Code -11 posts message 0 to loginHandler,
 * and -600 either clears loggedIn or reports a cancellation. Every other code reports a failure
 * through onLoginFail, with the text formatted as "[code]:msg".
 */
package com.ixbevan.pay.b;

import android.text.TextUtils;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

class LoginCallbackListener implements UCCallbackListener {
	final UCChannel owner;
	
	LoginCallbackListener(UCChannel owner) {
		this.owner = owner;
	}
	
	public void handleResult(int code, String msg) {
        com.ixbevan.pay.d.LogUtil.log("UCGameSdk", "UCGameSdk登录接口返回数据:code=", code, ",msg=", msg);
        
        if (code == 0) {
        	owner.loggedIn = true;
        	
        	owner.onLoginSuccess(owner.activity, UCGameSdk.defaultSdk().getSid());
        	
            owner.createFloatButton(owner.activity);
            
            owner.showFloatButton(owner.activity);
            
        } else if (code == -10) {
        	// For -10, the SDK init is started before the failure is reported.
        	SdkInit.getInstance().init(owner.activity);
            String errorMsg = TextUtils.isEmpty(msg) ? "登录失败." : msg;
            
            // Example: code -10 with an empty msg becomes "[-10]:登录失败.".
            errorMsg = String.format("[%d]:%s", code, errorMsg);
            
            owner.onLoginFail(owner.activity, errorMsg);
        } else if (code == -600) {
        	// A -600 that arrives while e is still set from an earlier code 0 only clears the
        	// flag. Otherwise it is reported, for example as "[-600]:登录取消." when msg is empty.
        	if (owner.loggedIn) {
        		owner.loggedIn = false;
        	} else {
        		String errorMsg = TextUtils.isEmpty(msg) ? "登录取消." : msg;
        		
        		errorMsg = String.format("[%d]:%s", code, errorMsg);
        		
        		owner.onLoginFail(owner.activity, errorMsg);	
        	}
        } else if (code == -11) {
        	// Message 0 makes LoginHandler wait for the SdkInit state before calling login again.
        	owner.loginHandler.sendEmptyMessage(0);
        } else {
            String errorMsg = TextUtils.isEmpty(msg) ? "登录失败." : msg;
            
            errorMsg = String.format("[%d]:%s", code, errorMsg);
            
            owner.onLoginFail(owner.activity, errorMsg);
        }
	}

	@Override
	public void callback(int code, Object msg) {
		// The SDK passes the message as an Object. It is cast to String, so a value of another
		// type throws ClassCastException.
		handleResult(code, (String)msg);
	}
}
