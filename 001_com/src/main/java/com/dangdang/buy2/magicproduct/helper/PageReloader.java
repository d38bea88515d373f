/*
 * Listens for address changes and re-runs the address and price refreshes on the first tab's
 * presenter of the owning dialog dispatcher.
 */
package com.dangdang.buy2.magicproduct.helper;

import com.dangdang.buy2.address.listener.AddressChangeListener;
import com.dangdang.buy2.magicproduct.button.MagicProductPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地址变更后刷新首个 tab 的地址信息
 */
public final class PageReloader implements AddressChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dispatcher whose presenter field supplies the tab presenters; it is fixed at construction.
     */
    final MagicProductDialogDispatcher presenter;

    PageReloader(MagicProductDialogDispatcher presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAddressChanged() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 18665, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Key 0 must hold a MagicProductPresenter; any other type in that slot makes this cast
        // throw ClassCastException.
        MagicProductPresenter tabPresenter = (MagicProductPresenter) this.presenter.presenter.getItemPresenter(0);
        tabPresenter.refreshAddressFloor();
        tabPresenter.refreshAddressView();
        // The price and presale are reloaded only after both refreshes have run.
        tabPresenter.refreshPriceAndPreSale(false);
    }
}
