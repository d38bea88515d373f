/*
 * On a valid reply while the presenter is attached, puts the returned products onto the floor
 * stored under key 56 and adds that floor to the adapter. A failed reply, or a missing floor,
 * changes nothing and removes nothing.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.PintuanProductRequest;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductSkuCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final PintuanProductRequest skuResponse;

    ProductSkuCallback(MagicProductPresenter magicProductPresenterImp, PintuanProductRequest pintuanProductRequest) {
        this.presenter = magicProductPresenterImp;
        this.skuResponse = pintuanProductRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15877, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached()) {
            if (this.skuResponse.checkResponse()) {
                BaseFloorModel baseFloorModel = this.presenter.host.getItemAt(56);
                if (baseFloorModel == null) {
                    return;
                }
                // The floor's products are replaced by the reply's list, not merged with earlier
                // products.
                baseFloorModel.products = this.skuResponse.getProducts();
                this.presenter.getAdapter().addItem(baseFloorModel);
            }
        }
    }
}
