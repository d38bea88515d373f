/*
 * Model whose loadData issues at most one FloorDetailRequest2 at a time for a floor id and leaves
 * completion to FourCommonCallback, which fills items, extra and info and may refresh the holder.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.FloorDetailRequest2;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileFourCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Uses the same loading pattern as FiveCommonRequest, but builds the request from the holder's
 * contextRef.
 */
public class FourCommonRequest extends BaseRequest {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ListItem> items;
    public FloorHeader extra;
    public ModuleInfo info;
    /**
     * Weak so the model does not keep the view holder alive; loadData and the callback both stop
     * early once it is cleared.
     */
    WeakReference<AgileFourCommonVH> holder;
    /**
     * Non-null while a load is pending; the callback resets it even when it skips the refresh.
     */
    volatile FloorDetailRequest2 request;

    public FourCommonRequest(AgileFourCommonVH holder) {
        this.holder = new WeakReference<AgileFourCommonVH>(holder);
    }

    public final void loadData(String floorId) {
        if (PatchProxy.proxy(new Object[]{floorId}, this, changeQuickRedirect, false, 6451, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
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
        request.asyncJsonRequest(new FourCommonCallback(this));
    }
}
