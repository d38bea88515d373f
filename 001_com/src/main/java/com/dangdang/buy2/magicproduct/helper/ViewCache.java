/*
 * Keeps views under string keys in one shared map, so a view stored in one place can be fetched
 * elsewhere by the same key. getInstance lazily creates the single instance. put, get and remove
 * all lock on the same private object, so no two of them touch the map at once.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.util.Log;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Process-wide store of views keyed by string. Views are held through soft references, so the
 * collector may clear them and get can return null even after put.
 */
public class ViewCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ViewCache instance;
    /**
     * The map entry stays in place after its referent is cleared, until remove is called with its
     * key.
     */
    private HashMap<String, SoftReference<View>> views = new HashMap<>();
    private Object lock = new Object();

    private ViewCache() {
    }

    public static synchronized ViewCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18674, new Class[0], ViewCache.class);
        if (result.isSupported) {
            return (ViewCache) result.result;
        }
        // Because getInstance is synchronized, concurrent first callers still create only one
        // instance.
        if (instance == null) {
            instance = new ViewCache();
        }
        return instance;
    }

    public final <T extends View> void put(String id, T view) {
        if (PatchProxy.proxy(new Object[]{id, view}, this, changeQuickRedirect, false, 18675, new Class[]{String.class, View.class}, void.class).isSupported) {
            return;
        }
        synchronized (this.lock) {
            // Putting under an existing id replaces the earlier reference.
            views.put(id, new SoftReference<View>(view));
        }
    }

    /**
     * The caller picks T and the cast is unchecked, so asking for the wrong view type fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    public final <T extends View> T get(String vediourl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vediourl}, this, changeQuickRedirect, false, 18676, new Class[]{String.class}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Each lookup writes its key to the debug log under the tag zh.
        Log.d("zh", "shop video key = " + vediourl);
        synchronized (this.lock) {
            // Returns null when no entry exists, and also when the entry's view has been
            // collected, because SoftReference.get then returns null.
            if (views.get(vediourl) != null) {
                return (T) views.get(vediourl).get();
            }
            return null;
        }
    }

    public final void remove(String uniId) {
        if (PatchProxy.proxy(new Object[]{uniId}, this, changeQuickRedirect, false, 18677, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        synchronized (lock) {
            views.remove(uniId);
        }
    }
}
