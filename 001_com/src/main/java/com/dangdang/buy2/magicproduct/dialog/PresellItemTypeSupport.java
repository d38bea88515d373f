/*
 * Tells the multi-type adapter which row layout each MagicProductParams item uses in the presell
 * dialog. The item's quantity field serves as its view type. That type is then looked up in the
 * fragment's viewTypeLayouts table to get the layout id, so every quantity placed on an item needs
 * a matching entry there.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class PresellItemTypeSupport implements IMulItemViewType<MagicProductParams> {

    public static ChangeQuickRedirect patchRedirect;
    final MagicPresellDialogFragment fragment;

    PresellItemTypeSupport(MagicPresellDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position, MagicProductParams t) {
        // If a patch supplies a result, that result is unboxed and returned instead of the
        // quantity.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, t}, this, patchRedirect, false, 15240, new Class[]{Integer.TYPE, MagicProductParams.class},Integer.TYPE );
        // Position is ignored, so two items with the same quantity always share a layout.
        return proxyResult.isSupported ? (int) proxyResult.result : t.getQuantity();
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 15239, new Class[0], Integer.TYPE);
        // The type count is the size of the same table that getLayoutId reads.
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.viewTypeLayouts.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, patchRedirect, false, 15241, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.viewTypeLayouts.get(viewType);
    }
}
