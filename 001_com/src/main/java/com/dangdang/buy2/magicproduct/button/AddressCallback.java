/*
 * Handles the reply to a send-time request for the product page. When the view is still valid and
 * the reply passes its check, it copies the ship wording, stock status, shipping fee and
 * proclamation fields into the address floor model and the shared product. It then refreshes the
 * address and stock display and asks the detail view either to run its login-success path or to
 * fetch title icons. Paths that reach the end mark the address result as returned and, if a status
 * event was held back while loading, post it on the default EventBus.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductAddressFloor;
import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.request.SendTimeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class AddressCallback implements ApiRequest2.RequestCallback {
    AddressCallback(ProductDetailPresenter _presenter, SendTimeRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final SendTimeRequest response;
    @Override
    public final void callBack() {
        // When the patch proxy reports the call as handled, the whole body is skipped, including
        // the loading flags at the end.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18894, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isSuccess = response.checkResponseAndShowMsg(presenter.presenter.getContext());
            if (isSuccess) {
                ProductAddressFloor addressFloor = (ProductAddressFloor) presenter.presenter.getModel(9);
                if (addressFloor == null) {
                    return;
                } else {
                    addressFloor.sendTimeLeft = response.shipWord;
                    presenter.product.stockInfo = response.stockStatus;
                    // Free shipping on clothing moves the fee text into the product's price tip
                    // and blanks the floor's price. Any other case shows the fee on the floor and
                    // clears the tip, so at most one of the two holds the fee text.
                    if (response.isSendFree() && presenter.product.isClothing()) {
                        presenter.product.sendPriceTip = response.shippingFee;
                        addressFloor.sendPrice = "";
                    } else {
                        presenter.product.sendPriceTip = "";
                        addressFloor.sendPrice = response.shippingFee;
                    }
                    addressFloor.proclamationTitle = response.proclamationTitle;
                    addressFloor.proclamationPosition = response.proclamationPosition;
                    // The refresh runs only after every floor field and the stock status are set,
                    // so the view reads the new values.
                    presenter.getDetailView().refreshAddressAndStock();
                    // A stock status of 2 takes the login-success path instead of fetching title
                    // icons. The null checks skip either call when the page view or its detail
                    // view is gone.
                    if (presenter.product.stockInfo == 2) {
                        if (null != presenter.presenter && null != presenter.presenter.getDetailView()){
                            presenter.presenter.getDetailView().callLoginSuccess();
                        }
                    } else {
                        if (null != presenter.presenter && null != presenter.presenter.getDetailView()) {
                            presenter.presenter.getDetailView().fetchTitleIcons();
                        }
                    }
                }
            } else {
                // A failed reply still fetches title icons.
                if(null != presenter.presenter && null != presenter.presenter.getDetailView()){
                    presenter.presenter.getDetailView().fetchTitleIcons();
                }
            }
        }
        //标记地址结果已返回，若有挂起的状态事件则在此发送
        presenter.is_loading_end = true;
        // If is_loading_data was set earlier, both flags are reset and a MagicStatusEvent with
        // status 0 is posted. Otherwise is_loading_end stays true.
        if (presenter.is_loading_data){
            presenter.is_loading_data = false;
            presenter.is_loading_end = false;
            EventBus bus = EventBus.getDefault();
            MagicStatusEvent event = MagicStatusEvent.obtain();
            event.status = 0;
            bus.post(event);
        }

    }
    /**
     * A static hook passed to PatchProxy.proxy on each call.
     */
    public static ChangeQuickRedirect redirect;

}
