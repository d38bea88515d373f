/*
 * Handles the reply to an address-save request. Only a reply that passes checkResponse and carries
 * a checkout result has any effect. That reply clears the presenter's ID-card invalid state,
 * empties its ID card, stores the chosen address and applies the returned result. Any other reply
 * leaves the presenter unchanged.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.model.Address;
import com.dangdang.buy2.checkout.request.SaveAddressRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressSelectCallback
    implements ApiRequest.RequestCallback2
{

    AddressSelectCallback(CheckoutPresenter presenter, SaveAddressRequest response, Address address)
    {
        this.presenter = presenter;
        this.response = response;
        this.address = address;
    }

    @Override
    public final void callBack()
    {
        // When the patch proxy reports the call as supported, its replacement has handled it and
        // the body below is skipped.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8697, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse() && response.checkoutResult != null)
        {
            CheckoutPresenter.clearIdCardInvalid(presenter);
            // The ID card is reset to an empty string, not null. This happens after the invalid
            // state is cleared and before the address and result are applied.
            presenter.idCard = "";
            CheckoutPresenter.cacheAddress(presenter, address);
            CheckoutPresenter.applyMainModel(presenter, response.checkoutResult);
        }
    }

    final CheckoutPresenter presenter;
    final SaveAddressRequest response;
    final Address address;
    public static ChangeQuickRedirect changeQuickRedirect;
}
