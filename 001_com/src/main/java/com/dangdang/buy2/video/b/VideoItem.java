/*
 * Plain serializable model for one video in a list: its URLs, description, linked products and
 * list position, plus a per-item extras map. VideoController uses the extras map to carry playback
 * state between calls, namely the "is_play" flag and the saved "progress".
 */
package com.dangdang.buy2.video.b;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 统一的视频item model
 */
public class VideoItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 播放地址
    public String videoUrl;
    // 占位图
    public String imageUrl;
    // 描述信息
    public String description;
    // 商品列表
    public ArrayList<ProductInfo> products = new ArrayList<>();
    // 列表中的位置
    public int position;
    // 额外数据
    private HashMap<String, Object> extras = new HashMap<>();

    /**
     * Returns the stored value cast to E whenever the key exists, even if that value is null, and
     * defVal only for an absent key; because the cast is unchecked, a type mismatch surfaces as
     * ClassCastException where the caller uses the result.
     */
    public final <E> E getExtra(String key, E defVal) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defVal}, this, changeQuickRedirect, false, 20384, new Class[]{String.class, Object.class}, Object.class);
        //noinspection unchecked
        return proxy.isSupported ? (E) proxy.result : extras.containsKey(key) ? (E) extras.get(key) : defVal;
    }

    public final void putExtra(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 20385, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        extras.put(key, value);
    }

    /**
     * 视频关联的商品信息
     */
    public static class ProductInfo implements Serializable {
        public String imageUrl;
        public String productId;
        public String name;
        public String price;

    }
}
