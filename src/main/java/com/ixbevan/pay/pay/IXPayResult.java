/*
 * What a finished payment tells the game: its order and item.
 */
package com.ixbevan.pay.pay;

public class IXPayResult {
	public final String order;
	public final String gid;
	public final String gname;
	public final int gprice;
	public final int gunit;

	public IXPayResult(String order, String gid, String gname, int gprice, int gunit) {
		this.order = order;
		this.gid = gid;
		this.gname = gname;
		this.gprice = gprice;
		this.gunit = gunit;
	}
}
