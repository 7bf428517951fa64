/*
 * Stand-in for the UC game SDK's callback: code and answer of an SDK call.
 */
package cn.uc.gamesdk.open;

public interface UCCallbackListener<T> {
	void callback(int code, T answer);
}
