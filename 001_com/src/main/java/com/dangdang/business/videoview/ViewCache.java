/*
 * A process-wide map from string keys to views, held through soft references so the garbage
 * collector can still reclaim cached views when memory runs low. getInstance creates the single
 * instance on first use. cacheView and removeView change the map only while holding a private
 * lock, so calls from different threads do not interleave.
 */
package com.dangdang.business.videoview;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * View缓存
 */
public class ViewCache {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Made on the first getInstance call and never replaced afterwards.
     */
    private static ViewCache instance;
    private HashMap<String, SoftReference<View>> viewCache = new HashMap<>();
    private Object lock = new Object();

    /**
     * Synchronized on the class, so two first calls at once cannot create two instances.
     */
    public static synchronized ViewCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2623, new Class[0], ViewCache.class);
        if (result.isSupported) {
            return (ViewCache) result.result;
        }
        if (instance == null) {
            instance = new ViewCache();
        }
        return instance;
    }

    private ViewCache() {
    }

    public final <T extends View> void cacheView(String str, T t) {
        if (!PatchProxy.proxy(new Object[]{str, t}, this, patchRedirect, false, 2624, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            synchronized (this.lock) {
                // An entry with the same key is replaced. A null view is wrapped too, giving a
                // reference whose get returns null.
                this.viewCache.put(str, new SoftReference(t));
            }
        }
    }

    public final void removeView(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 2626, new Class[]{String.class}, Void.TYPE).isSupported) {
            synchronized (this.lock) {
                // Removing a key that is not present does nothing.
                this.viewCache.remove(str);
            }
        }
    }
}
