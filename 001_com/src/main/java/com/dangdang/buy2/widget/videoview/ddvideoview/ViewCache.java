/*
 * Process-wide singleton that maps string ids to soft references of views, so the garbage
 * collector can still reclaim a cached view under memory pressure.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.view.View;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ViewCache {

    private static ViewCache instance;
    private HashMap<String, SoftReference<View>> views = new HashMap<>();
    private Object lock = new Object();

    private ViewCache() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share a single instance.
     */
    public static synchronized ViewCache getInstance() {
        if (instance == null) {
            instance = new ViewCache();
        }
        return instance;
    }

    public <T extends View> void cacheView(String id, T view) {
        synchronized (lock) {
            // Putting an existing id replaces its earlier reference.
            views.put(id, new SoftReference<View>(view));
        }
    }
}
