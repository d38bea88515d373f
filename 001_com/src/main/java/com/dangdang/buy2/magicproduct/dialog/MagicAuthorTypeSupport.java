/*
 * Tells a multi-item-type adapter how to pick layouts for author dialog rows: the type count is
 * the size of the fragment's layoutIds, each item's view type is its quantity, and each type is
 * turned back into a layout id through layoutIds, so every quantity reported must be a valid
 * layoutIds lookup.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MagicAuthorTypeSupport implements org.byteam.superadapter.IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;
    final MagicAuthorDialogFragment fragment;

    MagicAuthorTypeSupport(MagicAuthorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getViewTypeCount() {
        // Each method first asks PatchProxy, and a supported result replaces the local
        // computation.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15177, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return fragment.layoutIds.size();
    }

    @Override
    public final int getItemViewType(int position, Object t) {
        // The cast runs before the patch check, so an item that is not a MagicProductParams throws
        // ClassCastException either way.
        MagicProductParams plusItem  = (MagicProductParams) t;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, plusItem}, this, patchRedirect, false, 15178, new Class[]{Integer.TYPE, MagicProductParams.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return plusItem.getQuantity();
    }

    @Override
    public final int getLayoutId(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, patchRedirect, false, 15179, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return fragment.layoutIds.get(viewType);
    }
}
