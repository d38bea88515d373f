/*
 * Lazily created holder for a single DangInfo, shared by every caller of getInstance; the value
 * stays null until setDangInfo is called and each later call replaces it.
 */
package com.dangdang.business.util;

import com.dangdang.business.model.DangInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DangInfoHolder {
    public static ChangeQuickRedirect patchRedirect;
    private static DangInfoHolder instance;
    private DangInfo dangInfo;

    public final DangInfo getDangInfo() {
        return dangInfo;
    }

    public final void setDangInfo(DangInfo dangInfo) {
        this.dangInfo = dangInfo;
    }

    private DangInfoHolder() {
    }

    public static DangInfoHolder getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2486, new Class[0], DangInfoHolder.class);
        if (proxyResult.isSupported) {
            return (DangInfoHolder) proxyResult.result;
        }
        // The first call creates the instance; later calls return that same one.
        if (instance == null) {
            instance = new DangInfoHolder();
        }
        return instance;
    }
}
