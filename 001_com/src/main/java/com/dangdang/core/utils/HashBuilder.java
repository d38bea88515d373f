/*
 * Builds a hash code from a series of values: it starts at 17 and multiplies the running total by
 * 31 before adding each new value, in order.
 */
package com.dangdang.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

/**
 * 哈希码创建器
 */
public final class HashBuilder {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * 创建初始值为17的哈希码创建器
     */
    public static HashBuilder create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 25568, new Class[0], HashBuilder.class);
        if (result.isSupported) {
            return (HashBuilder) result.result;
        }
        return new HashBuilder();
    }

    private int hash = 17;

    private HashBuilder() {

    }

    public final HashBuilder appendObjects(Object... objs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{objs}, this, quickRedirect, false, 25577, new Class[]{Object[].class}, HashBuilder.class);
        if (result.isSupported) {
            return (HashBuilder) result.result;
        }
        // deepHashCode hashes nested arrays by their contents, and a null array adds 0.
        return appendInt(Arrays.deepHashCode(objs));
    }

    public final HashBuilder appendInt(int data) {
        // Overflow wraps silently and order matters: appendInt(5) gives 31*17+5=532, then
        // appendInt(2) gives 31*532+2=16494.
        hash = 31 * hash + data;
        return this;
    }

    public final int getHash() {
        return hash;
    }
}
