/*
 * Process-wide registry of views keyed by string, created lazily by the synchronized getInstance.
 * cacheView stores each view behind a SoftReference, so the garbage collector may clear an entry
 * under memory pressure. A repeated key replaces the earlier view, and writes to the map are
 * serialized on a private lock.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class VideoViewCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static VideoViewCache instance;

    private HashMap<String, SoftReference<View>> views = new HashMap<>();
    /**
     * Guards views; getInstance synchronizes on the class rather than on this lock.
     */
    private Object lock = new Object();

    private VideoViewCache() {
    }

    public synchronized static VideoViewCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27192, new Class[0], VideoViewCache.class);
        if (result.isSupported) {
            return (VideoViewCache) result.result;
        }
        if(instance==null){
            instance = new VideoViewCache();
        }
        return instance;
    }


    public final <T extends View> void cacheView(String key, T view) {
        if (PatchProxy.proxy(new Object[]{key, view}, this, changeQuickRedirect, false, 27193, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(lock){
            views.put(key,new SoftReference<>(view));
        }
    }
}
