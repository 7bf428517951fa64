/*
 * The game's side of login: success with a user, logout, failure text.
 */
package com.ixbevan.pay.login;

public interface IXUserActionListener {
	void onLoginSuccess(IXUser user);

	void onLogout();

	void onLoginFail(String errorMsg);
}
