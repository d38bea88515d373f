/*
 * Tells the multi-type adapter which row layout each MagicProductParams item uses in the
 * size-color dialog. An item's quantity doubles as its view type, and that type is looked up in
 * the fragment's layoutIdArray to get the layout id. Every quantity assigned to an item needs an
 * entry in that table.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class SizeColorItemTypeSupport implements IMulItemViewType<MagicProductParams> {

    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;

    SizeColorItemTypeSupport(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position, MagicProductParams t) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, t}, this, patchRedirect, false, 15317, new Class[]{Integer.TYPE, MagicProductParams.class},Integer.TYPE );
        // The position argument is unused, so the same quantity always maps to the same row type.
        return proxyResult.isSupported ? (int) proxyResult.result : t.getQuantity();
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 15316, new Class[0], Integer.TYPE);
        // The count is taken from layoutIdArray, the table that getLayoutId reads.
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIdArray.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, patchRedirect, false, 15318, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIdArray.get(viewType);
    }
}
