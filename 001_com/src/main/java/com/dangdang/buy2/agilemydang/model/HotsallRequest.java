/*
 * Model for a hotsall floor: loadData starts at most one ProductPicFloorRequest at a time for a
 * floor id, and HotsallCallback fills items, extra and info and calls updateHotsall on the weakly
 * held AgileHotsallVH.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.ProductPicFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileHotsallVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotsallRequest extends BaseRequest {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<HotsallItem> items;
    public FloorHeader extra;
    public ModuleInfo info;
    WeakReference<AgileHotsallVH> holder;
    /**
     * Non-null while a load is pending; the callback resets it after updateHotsall.
     */
    volatile ProductPicFloorRequest request;

    public HotsallRequest(AgileHotsallVH holder) {
        this.holder = new WeakReference<AgileHotsallVH>(holder);
    }

    public final void loadData(String floorId) {
        if (PatchProxy.proxy(new Object[]{floorId}, this, changeQuickRedirect, false, 6455, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // No load without a holder, since its contextRef gives the request's context.
        if (AgileUtils.isEmptyHolder(this.holder.get())) {
            return;
        }
        // 防止重复提交
        if (request != null) {
            return;
        }
        request = new ProductPicFloorRequest(this.holder.get().contextRef.get(), floorId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new HotsallCallback(this));
    }

    /**
     * Each entry holds only a title and a url.
     */
    public final static class HotsallItem {
        public String title, url;
    }
}
