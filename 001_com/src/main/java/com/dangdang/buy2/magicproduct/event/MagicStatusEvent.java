/*
 * A plain event object carrying an int status. obtain returns a new instance on each call unless a
 * patch replaces it.
 */
package com.dangdang.buy2.magicproduct.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicStatusEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 until the caller sets it after obtain.
     */
    public int status;

    public static MagicStatusEvent obtain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18388, new Class[0], MagicStatusEvent.class);
        if (result.isSupported) {
            return (MagicStatusEvent) result.result;
        }
        // No pooling: each call allocates a separate event, so changing one event's status does
        // not affect another.
        return new MagicStatusEvent();
    }
}
