/*
 * Singleton bridge that lets native game code drive IXProxy. Requests are posted to the activity's
 * UI thread. Every result is posted back to the GL thread through IXGLThreadRunner before it
 * reaches IXCallbackNative, including login, logout, login failure, pay outcome, exit and extFunc
 * replies. init must run before getInstance, which otherwise throws IllegalStateException.
 * getPayChannel is the only method that runs on the caller's thread and returns its value
 * directly.
 */
package com.ixbevan.pay.cocos2dx;

import android.app.Activity;
import android.content.Intent;

import com.ixbevan.pay.IXProxy;
import com.ixbevan.pay.app.IXExitListener;
import com.ixbevan.pay.app.IXExtFuncListener;
import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.login.IXUserActionListener;
import com.ixbevan.pay.pay.IXPayListener;
import com.ixbevan.pay.pay.IXPayResult;

public class IXProxyNative {
	/**
	 * Set by init, and set again when init is called with another activity.
	 */
	private static IXProxyNative instance = null;
	
	public static IXProxyNative getInstance() {
		if (instance == null) {
			throw new IllegalStateException("get instance before init instance");
		}
		return instance;
	}
	
	/**
	 * The check is repeated under the class lock so that concurrent calls create only one instance
	 * for an activity.
	 */
	public static void init(final Activity activity, IXGLThreadRunner glRunner) {
		if (instance == null || instance.mActivity != activity) {
			synchronized(IXProxyNative.class) {
				if (instance == null || instance.mActivity != activity) {
					instance = new IXProxyNative(activity, glRunner);
					// Native-side setup is queued on the GL thread, the same thread that later
					// receives every callback.
					glRunner.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							IXCallbackNative.init(activity);
						}
					});
				}
			}
		}
	}
	
	Activity mActivity;
	IXGLThreadRunner mGlRunner;
	
	private IXProxyNative(Activity activity, IXGLThreadRunner glRunner) {
		mActivity = activity;
		mGlRunner = glRunner;
	}
	
	/**
	 * IXProxy.destroy runs on the UI thread, and no callback is sent back to native code.
	 */
	public void destroy() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().destroy(mActivity);
			}
		});
	}
	
	/**
	 * The listener's isShowExitUI flag is captured as a final so it can be delivered to
	 * IXCallbackNative.onExit on the GL thread.
	 */
	public void exit() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().exit(mActivity, new IXExitListener() {
					@Override
					public void onExit(Activity activity, final boolean isShowExitUI) {
						mGlRunner.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								IXCallbackNative.onExit(isShowExitUI);
							}
						});
					}
				});
			}
		});
	}
	
	/**
	 * funcNum and intent go to IXProxy unchanged. The reply carries its own number and Intent,
	 * which are passed on as given to native code on the GL thread.
	 */
	public void extFunc(final int funcNum, final Intent intent) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().extFunc(mActivity, new IXExtFuncListener() {
					@Override
					public void onExtFuncCallback(final int resultFuncNum, final Intent result) {
						mGlRunner.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								IXCallbackNative.onExtFuncCallback(resultFuncNum, result);
							}
						});
					}
				}, funcNum, intent);
			}
		});
	}
	
	/**
	 * Runs on the calling thread and returns IXProxy's value synchronously, unlike the other
	 * methods here.
	 */
	public String getPayChannel() {
		return IXProxy.getInstance().getPayChannel(mActivity);
	}
	
	public void login() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().login(mActivity);
			}
		});
	}
	
	public void logout() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().logout(mActivity);
			}
		});
	}
	
	/**
	 * Every pay call shares the one mPayListener, so results from overlapping payments arrive
	 * through the same callbacks with no request tag added here.
	 */
	public void pay(final String gid, final String gname, final int gprice, final int gunit, final String order, final Intent intent) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().pay(mActivity, gid, gname, gprice, gunit, order, intent, mPayListener);
			}
		});
	}
	
	/**
	 * Within this bridge, login outcomes reach IXCallbackNative only through this listener, and
	 * each one is relayed on the GL thread. onLoginFail maps to onLoginFailed.
	 */
	public void setUserActionListener() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IXProxy.getInstance().setUserActionListener(new IXUserActionListener() {
					
					@Override
					public void onLoginSuccess(final IXUser user) {
						mGlRunner.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								IXCallbackNative.onLoginSuccess(user);
							}
						});
					}
					
					@Override
					public void onLogout() {
						mGlRunner.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								IXCallbackNative.onLogout();
							}
						});
					}
					
					@Override
					public void onLoginFail(final String errorMsg) {
						mGlRunner.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								IXCallbackNative.onLoginFailed(errorMsg);
							}
						});
					}});
			}
		});
	}
	
	/**
	 * Created with the instance and reused by every pay call. Success, pending and failure are
	 * each relayed to IXCallbackNative on the GL thread.
	 */
	IXPayListener mPayListener = new IXPayListener() {
		
		@Override
		public void onSuccess(final IXPayResult ixPayResult) {
			mGlRunner.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					IXCallbackNative.onPaySuccess(ixPayResult);
				}
			});
		}
		
		@Override
		public void onPending(final IXPayResult ixPayResult) {
			mGlRunner.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					IXCallbackNative.onPayPending(ixPayResult);
				}
			});
		}
		
		@Override
		public void onFail(final String errorMsg) {
			mGlRunner.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					IXCallbackNative.onPayFail(errorMsg);
					
				}
			});
		}
	};
}
