/*
 * Supplies the promo dialog's multi-type adapter with a view type for each row and a layout for
 * each view type. Both are keyed by the type field of MagicVoucherPromoModel and looked up in the
 * fragment's layoutIdMap.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicVoucherPromoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 促销列表的多类型布局
 */
public final class VoucherPromoItemTypeResolver implements org.byteam.superadapter.IMulItemViewType {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherPromoDialogFragment fragment;

    VoucherPromoItemTypeResolver(MagicVoucherPromoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getViewTypeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18365, new Class[0], Integer.TYPE);
        // The type count is the size of layoutIdMap, so each type a model can carry needs an entry
        // there.
        return proxy.isSupported ? (int) proxy.result : fragment.layoutIdMap.size();
    }

    @Override
    public final int getItemViewType(int position, Object model) {
        // Unlike the other two methods, this reads the type straight from the model with no
        // PatchProxy check first.
        return ((MagicVoucherPromoModel) model).type;
    }

    @Override
    public final int getLayoutId(int itemViewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(itemViewType)}, this, changeQuickRedirect, false, 18366, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxy.isSupported ? (int) proxy.result : fragment.layoutIdMap.get(itemViewType);
    }
}
