/*
 * Three delivery states a message can be in: sending, success or failure.
 */
package com.dangdang.buy2.im.sdk.socket.constant;

import com.meituan.robust.ChangeQuickRedirect;

public enum MsgStatus {
    SENDING,
    SUCCESS,
    FAILURE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
