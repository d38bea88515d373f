/*
 * Serializable video entry holding a description, cover image, video URL, list position and
 * attached products. It also keeps a map of arbitrary extras that callers store and read by key.
 */
package com.dangdang.buy2.video.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoInfo implements Serializable {
    public static ChangeQuickRedirect redirect;
    /**
     * Values stored here travel with the object when it is serialized, so they must themselves be
     * Serializable for that to succeed.
     */
    private HashMap<String, Object> extras = new HashMap();
    public ArrayList<VideoProduct> products = new ArrayList();
    public String desc;
    public String imageUrl;
    public int position;
    public String videoUrl;

    public static class VideoProduct implements Serializable {
        public String imageUrl;
        public String name;
        public String pid;
        public String salePrice;
    }

    public final void putExtra(String key, Object object) {
        if (!PatchProxy.proxy(new Object[]{key, object}, this, redirect, false, 24251, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            this.extras.put(key, object);
        }
    }

    public final <E> E getExtra(String key, E defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, redirect, false, 24250, new Class[]{String.class, Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return (E) proxyResult.result;
        }
        // containsKey is used rather than a null check, so a key stored with null returns null,
        // not the default. The cast is unchecked, so a wrong type fails where the caller uses the
        // result.
        if (this.extras.containsKey(key)) {
            return (E) this.extras.get(key);
        }
        return defaultValue;
    }
}
