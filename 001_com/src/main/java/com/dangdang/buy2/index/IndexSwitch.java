/*
 * Wraps a string flag and reads it as on or off.
 */
package com.dangdang.buy2.index;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexSwitch {
    public static ChangeQuickRedirect patchRedirect;
    private String value;

    public IndexSwitch(String str) {
        this.value = str;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15882, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the exact string "1" enables it. "0", "true", " 1" and a null value all give false.
        return "1".equals(this.value);
    }
}
