/*
 * Relays auth page events to a single static listener, and logs and drops each event while none is
 * set. All methods lock on the class, so setting, clearing and sending never interleave.
 */
package cn.jiguang.verifysdk.auth;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.net.Logger2;

public class AuthPageEventSender {

    private static AuthPageEventListener listener;

    //标识pageListener是否被关闭
    private static boolean closed = false;

    public synchronized static void disable() {
        closed = true;
    }

    public synchronized static void sendPageEvent(int cmd, String msg) {
        if (listener != null) {
            listener.onEvent(cmd, msg);
        } else {
            Logger2.warn("AuthPageEventSender", "[sendPageEvent] event discard when listener is null. code = " + cmd);
        }
    }

    public synchronized static void setListener(AuthPageEventListener l) {
        listener = l;
    }

    /**
     * Before disable() has run, any call clears the listener; after it, only calls with
     * fromUserClick true clear it.
     */
    public synchronized static void clearListener(boolean fromUserClick) {
        if (closed && fromUserClick) {
            listener = null;
        } else {
            if (!closed) {
                listener = null;
            }
        }
    }
}
