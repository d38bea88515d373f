/*
 * Loads a simple floor detail for a promotion view holder and keeps its items, header and footer.
 * loadPromotion does nothing when a Robust patch takes over the call or isEmptyHolder reports the
 * holder empty. Otherwise it starts a SimpleFloorDetailRequest with loading and toast off.
 * PromotionCallback fills items, info and extra, calls the holder's updateData and sets request
 * back to null, which lets the next loadPromotion start a fresh request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.SimpleFloorDetailRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgilePromotionVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgilePromotion extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    FloorHeader info;
    ModuleInfo extra;
    List<PromotionItem> items;
    /**
     * Volatile, so the null written by the callback is visible to later load calls on any thread.
     */
    volatile SimpleFloorDetailRequest request;
    WeakReference<AgilePromotionVH> viewRef;

    public final FloorHeader getInfo() {
        return info;
    }

    public final ModuleInfo getExtra() {
        return extra;
    }

    public final List<PromotionItem> getItems() {
        return items;
    }

    public AgilePromotion(AgilePromotionVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final void loadPromotion(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6469,
                new Class[]{String.class}, Void.TYPE).isSupported && !AgileUtils.isEmptyHolder(viewRef.get())) {
            // only one request in flight at a time
            if (request == null) {
                request = new SimpleFloorDetailRequest(viewRef.get().contextRef.get(), str);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new PromotionCallback(this));
            }
        }
    }

    public static final class PromotionItem {
        public String icon;
        public String name;
        public String link;
        public String value;
        public String sortNum;
    }
}
