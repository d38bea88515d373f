/*
 * Handler callback for the heartbeat thread that maps message codes to HeartBeat actions: 1000
 * sends a ping, 1010 does the real close, and 90000 counts a retry with no task message.
 */
package com.dangdang.buy2.im.sdk.socket.channel;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HeartBeatCallback implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Heartbeat whose methods these messages drive.
     */
    final HeartBeat heartBeat;

    HeartBeatCallback(HeartBeat heartBeat) {
        this.heartBeat = heartBeat;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12351, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Every case returns false, so the Handler's own handleMessage still runs afterwards;
        // unknown codes are ignored.
        switch (message.what) {
            case 1000:
                this.heartBeat.ping();
                return false;
            case 1010:
                this.heartBeat.realClose();
                return false;
            case 90000:
                this.heartBeat.retry(null);
                return false;
            default:
                return false;
        }
    }
}
