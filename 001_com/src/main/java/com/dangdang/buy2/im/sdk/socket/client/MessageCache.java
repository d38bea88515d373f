/*
 * Keeps outgoing chat messages in a HashMap keyed by DDMessage.key(), so a later feedback, failure
 * or resend can be matched to the original instance. The map is not synchronized; ChatClient
 * touches it only from its client thread.
 */
package com.dangdang.buy2.im.sdk.socket.client;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class MessageCache {

    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap<String, DDMessage> mMessageKeyMap = new HashMap<>();

    /**
     * A second add with the same key replaces the earlier message.
     */
    public void add(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, changeQuickRedirect, false, 12460, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        mMessageKeyMap.put(ddMessage.key(), ddMessage);
    }

    /**
     * A null message is ignored.
     */
    public void remove(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, changeQuickRedirect, false, 12461, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ddMessage != null) {
            mMessageKeyMap.remove(ddMessage.key());
        }
    }

    /**
     * Returns null for an unknown key, which notifyMessage treats as a first send.
     */
    public DDMessage get(String messageKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageKey}, this, changeQuickRedirect, false, 12462, new Class[]{String.class}, DDMessage.class);
        if (result.isSupported) {
            return (DDMessage) result.result;
        }
        return mMessageKeyMap.get(messageKey);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mMessageKeyMap.clear();
    }
}
