/*
 * Process-wide holder for index data that outlives a single screen: a map from string keys to
 * EntryView objects and one VideoAD. getInstance creates the single instance lazily on its first
 * call. resetInstance drops it, so the next getInstance starts with an empty map and no videoAd.
 */
package com.dangdang.buy2.index;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.VideoAD;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexCache {
    public static ChangeQuickRedirect patchRedirect;
    private static IndexCache instance;
    public ArrayMap<String, EntryView> entries = new ArrayMap<>();
    public VideoAD videoAd;

    private IndexCache() {
    }

    public static void resetInstance() {
        instance = null;
    }

    public static IndexCache getInstance() {
        // If a Robust patch reports the call as supported, the patch's object is returned instead
        // of the field.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 15884, new Class[0], IndexCache.class);
        if (proxy.isSupported) {
            return (IndexCache) proxy.result;
        }
        if (instance == null) {
            instance = new IndexCache();
        }
        return instance;
    }
}
