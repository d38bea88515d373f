package com.dangdang.buy2.im.sdk.socket.channel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Connection states and the groupings that callers test. Only CONNECTED is alive; CONNECTING,
 * READY_TO_RECONNECT and WAITING_TO_RECONNECT count as loading; READY_TO_CLOSE and CLOSED count as
 * closed. cannotReconnect is true when alive, closed or READY_TO_RECONNECT, so it is false only
 * for NONE, CONNECTING, RECONNECT, WAITING_TO_RECONNECT and ERROR.
 */
public enum SocketStatus {
    NONE(0),
    CONNECTING(1),
    RECONNECT(2),
    CONNECTED(3),
    READY_TO_CLOSE(4),
    READY_TO_RECONNECT(5),
    WAITING_TO_RECONNECT(6),
    CLOSED(7),
    ERROR(8);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;

    private SocketStatus(int code) {
        this.code = code;
    }

    public final boolean isAlive() {
        return this == CONNECTED;
    }

    public final boolean isLoading() {
        return this == CONNECTING || this == READY_TO_RECONNECT || this == WAITING_TO_RECONNECT;
    }

    public final boolean isClosed() {
        return this == READY_TO_CLOSE || this == CLOSED;
    }

    public final boolean isReconnecting() {
        return this == READY_TO_RECONNECT;
    }

    public final boolean cannotReconnect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12394, new Class[0], Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isAlive() || isClosed() || isReconnecting();
    }
}
