/*
 * Stand-in for the UC game SDK's exception for a null callback.
 */
package cn.uc.gamesdk.exception;

public class UCCallbackListenerNullException extends Exception {
}
