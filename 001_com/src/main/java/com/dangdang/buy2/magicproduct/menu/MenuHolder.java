/*
 * Carries a public int counter. obtain returns a new instance on every call unless the PatchProxy
 * redirect supplies a different result.
 */
package com.dangdang.buy2.magicproduct.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MenuHolder {

    /**
     * Starts at 0 in each holder that obtain creates.
     */
    public int counter;

    public static MenuHolder obtain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 15407, new Class[0], MenuHolder.class);
        if (result.isSupported) {
            return (MenuHolder) result.result;
        }
        return new MenuHolder();
    }

    public static ChangeQuickRedirect patchRedirect;
}
