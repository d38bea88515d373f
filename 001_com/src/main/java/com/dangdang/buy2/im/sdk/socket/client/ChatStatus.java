/*
 * Lifecycle stages of a chat client, each with an ordered code that isLeave compares.
 */
package com.dangdang.buy2.im.sdk.socket.client;

import com.meituan.robust.ChangeQuickRedirect;

public enum ChatStatus {

    NONE(-1),//没有初始化
    OPEN(0),//Socket开通，默认自动建立Connect
    CONNECTING(1),//正在建立连接
    CONNECTED(2),//连接已建立
    SESSION_LOADING(3),//正在建立会话
    SESSION_READY(4),//会话已建立
    RESUME(5),//返回长链接
    END_SESSION(6),//会话结束
    LEAVE(7),//离开长链接，不在连接
    CLOSE(8);//关闭

    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;

    ChatStatus(int code) {
        this.code = code;
    }

    /**
     * True for LEAVE (7) and CLOSE (8); END_SESSION (6) and every earlier stage give false.
     */
    public final boolean isLeave() {
        return code >= LEAVE.code;
    }
}
