/*
 * Tells the voucher dialog's multi-type adapter how to lay out each row. The view type is the type
 * number a MagicDialogModel carries, and that same number is the key for finding its layout in the
 * fragment's layoutIds.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 优惠列表的多类型布局
 */
public final class VoucherItemTypeResolver implements org.byteam.superadapter.IMulItemViewType {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherDialogFragment fragment;

    VoucherItemTypeResolver(MagicVoucherDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getViewTypeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18336, new Class[0], Integer.TYPE);
        // The count is the number of entries in layoutIds, so every type a model can carry needs
        // its own entry there.
        return proxy.isSupported ? (int) proxy.result : fragment.layoutIds.size();
    }

    @Override
    public final int getItemViewType(int position, Object model) {
        MagicDialogModel dialogModel = (MagicDialogModel) model;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), dialogModel}, this, changeQuickRedirect, false, 18337, new Class[]{Integer.TYPE, MagicDialogModel.class}, Integer.TYPE);
        return proxy.isSupported ? (int) proxy.result : dialogModel.getType();
    }

    @Override
    public final int getLayoutId(int itemViewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(itemViewType)}, this, changeQuickRedirect, false, 18338, new Class[]{Integer.TYPE}, Integer.TYPE);
        // A type set on a model with no matching entry in layoutIds has no layout to return, so a
        // new row type needs an entry added alongside it.
        return proxy.isSupported ? (int) proxy.result : fragment.layoutIds.get(itemViewType);
    }
}
