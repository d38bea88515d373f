/*
 * Fills the also-bought floor with ranking products when a list request returns. It reads the
 * floor model registered under id 25, marks it loaded, stores the products and asks the
 * presenter's adapter to redraw that floor. Nothing happens if the presenter is destroyed or the
 * floor is absent.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.BangListRequest;
import com.dangdang.buy2.magicproduct.model.AlsoBoughtItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搭配购回调
 */
public final class GroupDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final BangListRequest groupResult;

    GroupDataCallback(MagicProductPresenter host, BangListRequest groupResult) {
        this.host = host;
        this.groupResult = groupResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15865, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }

        // The model under id 25 is cast to AlsoBoughtItem, so that id must map to this type.
        AlsoBoughtItem alsoBoughtItem = (AlsoBoughtItem) host.host.getFloorModel(25);
        if (alsoBoughtItem == null) {
            return;
        }

        // Both fields are set before the refresh, so the adapter redraws from the new products.
        alsoBoughtItem.loaded = true;
        alsoBoughtItem.ranking = groupResult.getProducts();

        host.getFloorAdapter().refreshAlsoBought();
    }
}
