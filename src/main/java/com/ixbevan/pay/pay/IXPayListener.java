/*
 * Pay outcomes: a result on success or pending, or error text.
 */
package com.ixbevan.pay.pay;

public interface IXPayListener {
	void onSuccess(IXPayResult ixPayResult);

	void onPending(IXPayResult ixPayResult);

	void onFail(String errorMsg);
}
