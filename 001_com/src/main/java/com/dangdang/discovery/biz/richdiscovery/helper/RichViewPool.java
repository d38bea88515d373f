/*
 * A lazily created, process-wide singleton that holds views under string keys through soft
 * references, so a view stored in one place can be taken back elsewhere for reuse. The garbage
 * collector may still reclaim a view, after which getView returns null for that key. All map
 * access is serialized on one lock object.
 */
package com.dangdang.discovery.biz.richdiscovery.helper;

import android.view.View;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 视频View的缓存池，按key以软引用保存View，进行复用
 */
public class RichViewPool {

    // 新版视频view标识
    public static final String RICH_NEW_VIDEO_KEY = "rich-new-video";

    // 新版视频原父控件标识
    public static final String RICH_NEW_VIDEO_OLD_PARENT_KEY = "rich-new-video-old-parent";

    // 老版本视频原父控件标识
    public static final String RICH_VIDEO_OLD_PARENT_KEY = "rich-old-parent";

    // 老版本视频view标识
    public static final String RICH_VIDEO_KEY = "rich-video";

    private static RichViewPool mInstance;

    private RichViewPool() {
    }

    private HashMap<String, SoftReference<View>> pool = new HashMap<>();
    private Object lock = new Object();

    public static synchronized RichViewPool getInstance() {
        if(mInstance == null) {
            mInstance = new RichViewPool();
        }
        return mInstance;
    }

    /**
     * Storing under a key that is already present replaces the earlier reference.
     */
    public <T extends View> void setView(String key, T view) {
        synchronized (lock) {
            pool.put(key, new SoftReference<>(view));
        }
    }

    /**
     * Returns null both for an unknown key and for a key whose view was reclaimed. The cast is
     * unchecked, so asking for the wrong subtype fails at the caller's assignment.
     */
    public <T extends View> T getView(String key) {
        synchronized (lock) {
            if (pool.get(key) != null) {
                return (T) pool.get(key).get();
            }else {
                return null;
            }
        }
    }

    /**
     * Drops only the map entry; the view itself is left as it is.
     */
    public void clear(String key) {
        synchronized(lock) {
            pool.remove(key);
        }
    }
}
