/*
 * Holds one process-wide DangInfo. getInstance creates the single DangInfoHolder on its first call
 * and returns that same object afterwards. Callers share the DangInfo through the getter and
 * setter, and it stays null until it is first set.
 */
package com.dangdang.utils;

import com.dangdang.model.DangInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DangInfoHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static DangInfoHolder instance;
    private DangInfo dangInfo;

    public final DangInfo getDangInfo() {
        return this.dangInfo;
    }

    public final void setDangInfo(DangInfo dangInfo) {
        this.dangInfo = dangInfo;
    }

    /**
     * Private, so getInstance is the only way to obtain the holder.
     */
    private DangInfoHolder() {
    }

    public static DangInfoHolder getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33394, new Class[0], DangInfoHolder.class);
        if (result.isSupported) {
            return (DangInfoHolder) result.result;
        }
        if (instance == null) {
            instance = new DangInfoHolder();
        }
        return instance;
    }
}
