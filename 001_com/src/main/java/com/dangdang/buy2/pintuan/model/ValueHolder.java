/*
 * Wraps one value together with a count, a public position and a string-keyed map of extras that
 * callers can attach data to. The map is private and created per instance, so only putExtra and
 * getExtra reach it.
 */
package com.dangdang.buy2.pintuan.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class ValueHolder<T> {

    public static ChangeQuickRedirect quickRedirect;
    private HashMap<String, Object> extras = new HashMap<>();

    private T value;
    protected int count;

    public int position;

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final T getValue() {
        return value;
    }

    public final void setValue(T t) {
        value = t;
    }

    public final <E> E getExtra(String key, E defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, quickRedirect, false, 17656, new Class[]{String.class, Object.class}, Object.class);
        if (result.isSupported) {
            return (E) result.result;
        }
        // Uses containsKey rather than a null check, so a key stored with null returns null
        // instead of the default. The cast is unchecked, so asking for the wrong type fails with
        // ClassCastException at the caller's assignment.
        if (extras.containsKey(key))
            return (E) extras.get(key);
        return defaultValue;
    }

    public final void putExtra(String key, Object o) {
        if (PatchProxy.proxy(new Object[]{key, o}, this, quickRedirect, false, 17657, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        extras.put(key, o);
    }
}
