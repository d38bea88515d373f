/*
 * Holds one row of the chat list: an optional message as content, the viewType that picks its
 * layout, and a map of extras keyed by string for rows such as user and manual entries. put, get,
 * getOrDefault, getData and getMessage are thin aliases over the extras and content accessors.
 */
package com.dangdang.buy2.im.ui.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class MessageItem<T> {
    public static ChangeQuickRedirect redirectPatch;
    public int category;
    /**
     * Each item gets its own empty map; putExtra overwrites any earlier value stored under the
     * same key.
     */
    private HashMap<String, Object> extras = new HashMap<>();
    private T content;
    public int viewType;
    /**
     * Adapter position of the row, set by the view holder when it binds the item.
     */
    public int position;

    public final void setContent(T content) {
        this.content = content;
    }

    public final T getContent() {
        return this.content;
    }

    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 12778, new Class[0], String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : this.content.toString();
    }

    /**
     * The unchecked cast means a wrong target type fails with ClassCastException at the caller's
     * assignment, not here. A missing key gives null.
     */
    public final <E> E getExtra(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, redirectPatch, false, 12779, new Class[]{String.class}, Object.class);
        return proxyResult.isSupported ? (E) proxyResult.result : (E) this.extras.get(key);
    }

    /**
     * Checks containsKey, so a key stored with a null value returns null rather than defaultValue.
     */
    public final <E> E getExtraOrDefault(String key, E defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, redirectPatch, false, 12780, new Class[]{String.class, Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return (E) proxyResult.result;
        }
        if (this.extras.containsKey(key)) {
            return (E) this.extras.get(key);
        }
        return defaultValue;
    }

    /**
     * True only when there is no content and no extras. A tips row from MessageFactory2 is empty;
     * a user row is not.
     */
    public final boolean isEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 12781, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return this.content == null && this.extras.isEmpty();
    }

    public final void putExtra(String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, redirectPatch, false, 12782, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            this.extras.put(key, value);
        }
    }

    /** Same as putExtra; the chat screens use this name. */
    public final void put(String key, Object value) {
        putExtra(key, value);
    }

    /**
     * Returns a plain Object because get has no type parameter; callers that want a typed value
     * use getExtra.
     */
    public final Object get(String key) {
        return getExtra(key);
    }

    public final <E> E getOrDefault(String key, E defaultValue) {
        return getExtraOrDefault(key, defaultValue);
    }

    /** The message this row shows; same as getContent. */
    public final T getData() {
        return getContent();
    }

    public final T getMessage() {
        return getContent();
    }
}
