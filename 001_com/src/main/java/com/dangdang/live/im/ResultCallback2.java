/*
 * Reports an operation's outcome as a status code plus a message.
 */
package com.dangdang.live.im;

public interface ResultCallback2 {

    public void onResult(int status, String msg);

}
