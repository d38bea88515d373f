/*
 * Fills the product info item at host position 9 from a DeliveryTimeRequest with ship wording,
 * shipping fee and proclamation title and position. It copies stock status and the fee onto the
 * product model, then tells the detail view delivery info has loaded. Afterwards it marks delivery
 * as loaded. If a menu update was pending, it clears both flags and posts a MenuHolder with
 * counter 0 on the default EventBus.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.menu.MenuHolder;
import com.dangdang.buy2.magicproduct.model.ProductInfoItem;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeliveryTimeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class MainInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final DeliveryTimeRequest response;

    MainInfoCallback(MagicProductPresenter presenter, DeliveryTimeRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            if (this.response.checkResponseAndShowMsg(this.presenter.host.getContext())) {
                ProductInfoItem productInfoItem = (ProductInfoItem) this.presenter.host.getItemAt(9);
                // Returning here skips setting deliveryLoaded, so a pending menu update stays
                // pending.
                if (productInfoItem == null) {
                    return;
                }
                productInfoItem.value = this.response.shipWord;
                this.presenter.productModel.columnCount = this.response.stockStatus;
                // The fee goes to colorName only when shipping is free and the model is loaded.
                // Otherwise colorName is emptied and the fee becomes the item's label instead.
                if (this.response.isSendFree() && this.presenter.productModel.isLoaded()) {
                    this.presenter.productModel.colorName = this.response.shippingFee;
                } else {
                    this.presenter.productModel.colorName = "";
                    productInfoItem.label = this.response.shippingFee;
                }
                productInfoItem.unit = this.response.proclamationTitle;
                productInfoItem.hint = this.response.proclamationPosition;
                this.presenter.getDetailView().onDeliveryInfoLoaded();
            }
            // Set even when the response check fails. If menuUpdatePending was raised earlier,
            // both flags are reset together and the menu post is made here.
            this.presenter.deliveryLoaded = true;
            if (this.presenter.menuUpdatePending) {
                this.presenter.menuUpdatePending = false;
                this.presenter.deliveryLoaded = false;
                EventBus bus = EventBus.getDefault();
                MenuHolder menuHolder = MenuHolder.obtain();
                menuHolder.counter = 0;
                bus.post(menuHolder);
            }
        }
    }
}
