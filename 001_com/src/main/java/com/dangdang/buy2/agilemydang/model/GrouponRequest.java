/*
 * Model for a groupon floor: loadData starts at most one PintuanFloorRequest at a time for a floor
 * id, and GrouponCallback later fills items, name, extra and info and hands the model to
 * updateGroupon on the weakly held AgileGrouponVH.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.PintuanFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileGrouponVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class GrouponRequest extends BaseRequest {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<GrouponItem> items;
    public FloorHeader extra;
    public ModuleInfo info;
    /**
     * Set by the callback from the response's getMoreLink and read through getName.
     */
    String name;
    WeakReference<AgileGrouponVH> holder;
    /**
     * Non-null while a load is pending; loadData returns early until the callback resets it.
     */
    volatile PintuanFloorRequest request;

    public GrouponRequest(AgileGrouponVH holder) {
        this.holder = new WeakReference<AgileGrouponVH>(holder);
    }

    public final void loadData(String floorId) {
        if (PatchProxy.proxy(new Object[]{floorId}, this, changeQuickRedirect, false, 6453, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (AgileUtils.isEmptyHolder(this.holder.get())) {
            return;
        }
        // 防止重复提交
        if (request != null) {
            return;
        }
        request = new PintuanFloorRequest(this.holder.get().contextRef.get(), floorId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new GrouponCallback(this));
    }

    public final String getName() {
        return name;
    }

    /**
     * One entry from the response; prices and discount are strings, while sales and stock are
     * ints.
     */
    public final static class GrouponItem {
        public String discount;
        public String imageUrl;
        public String itemId;
        public String link;
        public String originalPrice, price;
        public int sales;
        public String shopName;
        public int stock;
        public String tag;
        public String title;
    }
}
