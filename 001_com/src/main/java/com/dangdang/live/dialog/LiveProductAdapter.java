/*
 * Serves as the list callback for the product list in DDLiveCAndPDialogFragment. Every item
 * reports view type 0, which maps to LiveProductVH, and models go to the base class unchanged.
 * Both mapping methods first offer the call to PatchProxy and return the patched result when it is
 * supported.
 */
package com.dangdang.live.dialog;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.viewholder.LiveProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LiveProductAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDLiveCAndPDialogFragment fragment;

    LiveProductAdapter(DDLiveCAndPDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final int getItemType(int position, Object obj) {
        // All positions share one type, so bindVHClass only ever receives 0 from this callback.
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 30420, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        } else if (viewType == 0) {
            return LiveProductVH.class;
        } else {
            // Reached only for types other than 0, which getItemType here never produces.
            return super.bindVHClass(viewType);
        }
    }

    @Override
    public final Object bindModel(int viewType, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType, obj}, this, changeQuickRedirect, false, 30421, new Class[]{Integer.TYPE, DDLiveProductEntity.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Returns whatever the base class makes of the entry; no product-specific conversion
        // happens here.
        return super.bindModel(viewType, obj);
    }
}
