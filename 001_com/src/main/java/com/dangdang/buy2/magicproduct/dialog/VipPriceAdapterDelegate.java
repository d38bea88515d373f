/*
 * Tells the VIP price dialog's multi-type SuperAdapter list which layout each row uses. The view
 * type is read from each model, and the fragment's layoutIds supplies both the number of types and
 * the layout for a type, so every type the models carry needs an entry there. Each method returns
 * PatchProxy's result instead when it is supported.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class VipPriceAdapterDelegate implements IMulItemViewType<MagicDialogModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicVipPriceDialogFragment fragment;

    VipPriceAdapterDelegate(MagicVipPriceDialogFragment magicVipPriceDialogFragment) {
        this.fragment = magicVipPriceDialogFragment;
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getItemViewType(int i, MagicDialogModel magicDialogModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), magicDialogModel}, this, this.changeQuickRedirect, false, 18317, new Class[]{Integer.TYPE, MagicDialogModel.class}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : magicDialogModel.getType();
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getViewTypeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 18316, new Class[0], Integer.TYPE);
        // One view type per entry in layoutIds.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.fragment.layoutIds.size();
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getLayoutId(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, this.changeQuickRedirect, false, 18318, new Class[]{Integer.TYPE}, Integer.TYPE);
        // The type value from getItemViewType is the key used to read layoutIds.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.fragment.layoutIds.get(i);
    }
}
