/*
 * The logged-in user as the channel gives it.
 */
package com.ixbevan.pay.login;

public class IXUser {
	public final String sid;

	public IXUser(String sid) {
		this.sid = sid;
	}
}
