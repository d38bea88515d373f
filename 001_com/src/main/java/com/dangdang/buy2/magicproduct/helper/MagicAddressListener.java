/*
 * Reacts to a confirmed delivery-address change on the magic product page by refreshing the
 * product presenter; MagicDialogHelper creates it and registers it on the address picker it opens
 * for type 7.
 */
package com.dangdang.buy2.magicproduct.helper;

import com.dangdang.buy2.address.listener.AddressRefreshListener;
import com.dangdang.buy2.magicproduct.detail.ProductDetailPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 配送地址监听
 */
public final class MagicAddressListener implements AddressRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicDialogHelper owner;

    MagicAddressListener(MagicDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 15666, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes the host's component at index 0 is a ProductDetailPresenter, then redraws the
        // address floor, reloads the data and rebinds the SKU floor with false, in that order.
        ProductDetailPresenter productDetailPresenter = (ProductDetailPresenter) owner.host.getComponentAt(0);
        productDetailPresenter.refreshAddressFloor();
        productDetailPresenter.reloadData();
        productDetailPresenter.bindSkuFloor(false);
    }
}
