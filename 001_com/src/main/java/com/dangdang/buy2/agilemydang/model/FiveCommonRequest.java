/*
 * Model for a floor of ListItem entries: loadData starts a FloorDetailRequest2 for a floor id, and
 * FiveCommonCallback, on completion, fills items, extra and info and refreshes the weakly held
 * view holder.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.FloorDetailRequest2;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileFiveCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class FiveCommonRequest extends BaseRequest {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ListItem> items;
    public FloorHeader extra;
    public ModuleInfo info;
    WeakReference<AgileFiveCommonVH> holder;
    /**
     * Set by loadData and cleared by the callback; while it is non-null, further loadData calls
     * return without making a new request.
     */
    volatile FloorDetailRequest2 request;

    public FiveCommonRequest(AgileFiveCommonVH holder) {
        this.holder = new WeakReference<AgileFiveCommonVH>(holder);
    }

    public final void loadData(String floorId) {
        if (PatchProxy.proxy(new Object[]{floorId}, this, changeQuickRedirect, false, 6449, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // No load without a holder, since its contextRef supplies the request's context.
        if (AgileUtils.isEmptyHolder(this.holder.get())) {
            return;
        }
        // 防止重复提交
        if (request != null) {
            return;
        }
        request = new FloorDetailRequest2(this.holder.get().contextRef.get(), floorId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new FiveCommonCallback(this));
    }
}
