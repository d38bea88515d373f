/*
 * Tells the multi-type adapter which row layout each MagicProductParams item uses in the VIP price
 * dialog. The item's quantity is its view type, and VipPriceDataCallback sets it to 7 on every
 * item it adds. That type indexes the fragment's layoutIds table, so the table must resolve 7 to a
 * layout.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class VipPriceItemTypeSupport implements IMulItemViewType<MagicProductParams> {

    public static ChangeQuickRedirect patchRedirect;
    final MagicVipPriceDialogFragment fragment;

    VipPriceItemTypeSupport(MagicVipPriceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position, MagicProductParams t) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, t}, this, patchRedirect, false, 15336, new Class[]{Integer.TYPE, MagicProductParams.class}, Integer.TYPE);
        // Position is ignored; only the quantity decides the type.
        return proxyResult.isSupported ? (int) proxyResult.result : t.getQuantity();
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 15335, new Class[0], Integer.TYPE);
        // Reports the size of layoutIds, the same table getLayoutId reads.
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIds.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, patchRedirect, false, 15337, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIds.get(viewType);
    }
}
