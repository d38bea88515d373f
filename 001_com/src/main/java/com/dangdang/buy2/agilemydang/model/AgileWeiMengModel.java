/*
 * Loads a product floor detail for a WeiMeng view holder. loadWeiMeng starts a
 * ProductFloorDetailRequest, with loading and toast off, when no patch takes over the call,
 * isEmptyHolder reports false and no request is pending. WeiMengCallback then fills every data
 * field from that request and calls the holder's onWeimengData before clearing request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.ProductFloorDetailRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileWeiMengVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileWeiMengModel extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    FloorHeader info;
    ModuleInfo extra;
    List<WeiMengItem> items;
    /**
     * Filled from the request's products, while items comes from its categories.
     */
    List<AgileWeimengItem> tags;
    /**
     * Holds the request's tips; subtitle below holds its more-link, both as set in
     * WeiMengCallback.
     */
    String title;
    String subtitle;
    volatile ProductFloorDetailRequest request;
    WeakReference<AgileWeiMengVH> viewRef;

    public final FloorHeader getInfo() {
        return info;
    }

    public final ModuleInfo getExtra() {
        return extra;
    }

    public final List<WeiMengItem> getItems() {
        return items;
    }

    public final List<AgileWeimengItem> getTags() {
        return tags;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public AgileWeiMengModel(AgileWeiMengVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final void loadWeiMeng(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6471, new Class[]{String.class}, Void.TYPE).isSupported && !AgileUtils.isEmptyHolder(viewRef.get())) {
            if (request == null) {
                request = new ProductFloorDetailRequest(viewRef.get().contextRef.get(), str);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new WeiMengCallback(this));
            }
        }
    }
}
