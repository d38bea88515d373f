/*
 * Fills the group products floor. When the group product reply checks out, it puts the returned
 * products on the floor model at key 56 and rebinds it so the list redraws.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.request.GroupProductRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModelCallback implements ApiRequest2.RequestCallback {
    ModelCallback(ProductDetailPresenter _presenter, GroupProductRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final GroupProductRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18893, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isSuccess = response.checkResponse();
            if (isSuccess) {
                MagicModel productFloor = presenter.presenter.getModel(56);
                // With no floor model the products are dropped, and nothing is shown or hidden.
                if (productFloor == null) {
                    return;
                } else {
                    // The floor's products are replaced, not merged, by whatever getGroupProducts
                    // returns.
                    productFloor.products = response.getGroupProducts();
                    presenter.getDetailView().bindFloor(productFloor);
                }
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
