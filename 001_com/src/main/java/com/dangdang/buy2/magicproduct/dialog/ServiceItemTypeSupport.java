/*
 * Tells the multi-type adapter which row layout each MagicProductParams item uses in the service
 * dialog. The quantity stored on the item acts as its view type. That type is used to pick a
 * layout id from the fragment's layoutIds table, so items must only carry quantities that table
 * can resolve.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class ServiceItemTypeSupport implements IMulItemViewType<MagicProductParams> {

    public static ChangeQuickRedirect patchRedirect;
    final MagicServiceDialogFragment fragment;

    ServiceItemTypeSupport(MagicServiceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position, MagicProductParams t) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, t}, this, patchRedirect, false, 15281, new Class[]{Integer.TYPE, MagicProductParams.class}, Integer.TYPE);
        // If a patch supplies a result, that value is returned instead of the quantity.
        return proxyResult.isSupported ? (int) proxyResult.result : t.getQuantity();
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 15280, new Class[0], Integer.TYPE);
        // The count mirrors the table size, keeping the number of types consistent with the
        // lookups in getLayoutId.
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIds.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, patchRedirect, false, 15282, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIds.get(viewType);
    }
}
