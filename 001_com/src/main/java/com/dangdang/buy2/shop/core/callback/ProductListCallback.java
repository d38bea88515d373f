/*
 * Handles the shop home response for a ProductListPresenter, and does nothing once the presenter's
 * context is gone. A failed response check passes null to showProducts, which turns refreshing on
 * and hands the view a null list. On success it builds the floor list from the response blocks and
 * applies the background colour and picture spacing to the view. It also passes the slide link to
 * the loading listener, shows the floors, and reports the category tab as the page title and the
 * default tab as the editable state.
 */
package com.dangdang.buy2.shop.core.callback;

import com.dangdang.buy2.shop.core.view.product.ProductListView;
import com.dangdang.buy2.shop.request.ShopHomeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductListPresenter presenter;
    final ShopHomeRequest request;

    ProductListCallback(ProductListPresenter presenter, ShopHomeRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19389, new Class[0], Void.TYPE).isSupported || !this.presenter.isContextAlive()) {
            return;
        }
        if (!this.request.checkResponse()) {
            this.presenter.showProducts(null);
            return;
        }
        this.presenter.products = this.presenter.parser.buildFloorList(this.request.blocks);
        if (this.presenter.view != null) {
            ((ProductListView) this.presenter.view).setPageStyle(this.request.backgroundColor, this.request.picSpace);
        }
        if (this.presenter.loadingListener != null) {
            this.presenter.loadingListener.showMessage(this.request.slideLink);
        }
        // Floors are shown only if the built list is non-empty; the title and tab callbacks run
        // either way.
        this.presenter.refreshProducts();
        this.presenter.callback.onPageTitle(this.request.categoryDefaultTab);
        this.presenter.callback.onEditableChanged(this.request.defaultTab);
    }
}
