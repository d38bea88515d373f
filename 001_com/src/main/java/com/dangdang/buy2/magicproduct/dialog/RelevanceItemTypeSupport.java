/*
 * Tells the multi-type adapter which row layout each MagicProductParams item uses in the relevance
 * dialog. The item's quantity is returned as its view type, and that type selects a layout id from
 * the fragment's layoutIds table. Any quantity set on an item therefore needs a matching entry in
 * that table.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class RelevanceItemTypeSupport implements IMulItemViewType<MagicProductParams> {

    public static ChangeQuickRedirect patchRedirect;
    final MagicRelevanceDialogFragment fragment;

    RelevanceItemTypeSupport(MagicRelevanceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position, MagicProductParams t) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, t}, this, patchRedirect, false, 15271, new Class[]{Integer.TYPE, MagicProductParams.class}, Integer.TYPE);
        // Position plays no part in the choice; only the item's quantity decides the type.
        return proxyResult.isSupported ? (int) proxyResult.result : t.getQuantity();
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 15270, new Class[0], Integer.TYPE);
        // Reports the size of layoutIds, the same table getLayoutId indexes.
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIds.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, patchRedirect, false, 15272, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result : fragment.layoutIds.get(viewType);
    }
}
