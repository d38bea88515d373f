/*
 * Reacts to an item click by reloading the clicked model's data; binding an item does nothing.
 */
package com.dangdang.buy2.silver.callback;

import com.dangdang.business.vh.common.callback.VHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.silver.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverRefreshAction implements VHCallback {
    public static ChangeQuickRedirect redirect;

    @Override
    public final void onItemBind(DDCommonVH dDCommonVH, int i, Object obj) {
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        // The object must be a BaseModel or null, because the cast runs before the redirect check.
        // A null model is ignored, and any other model starts its own loadData.
        BaseModel baseModel = (BaseModel) obj;
        if (PatchProxy.proxy(new Object[]{new Integer(i), baseModel}, this, redirect, false, 20109, new Class[]{Integer.TYPE, BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseModel != null) {
            baseModel.loadData();
        }
    }
}
