/*
 * Applies the reply of the product detail load to the presenter's shared product model and to the
 * page. A failed reply posts a type-1 MenuHolder on EventBus when the load was made for adding to
 * cart; otherwise it picks an empty, load-error or message view by error code. On success it
 * records the relation request id, copies product, price and display fields into the model and may
 * swap the tab strategy. It then posts a menu entry, refreshes every floor and tells the view the
 * product loaded. When addToCart is set, the type-1 MenuHolder is posted as the last step.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.ProductDetailInfoRequest;
import com.dangdang.buy2.magicproduct.menu.MenuEntry;
import com.dangdang.buy2.magicproduct.menu.MenuHolder;
import com.dangdang.buy2.magicproduct.strategy.MagicTab;
import com.dangdang.buy2.magicproduct.strategy.SecondProductTab;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 加载商品信息的回调
 */
public final class ProductLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final ProductDetailInfoRequest result;
    /**
     * 本次加载是否需要加入到购物车
     */
    final boolean addToCart;
    /**
     * Stored as productModel.productId on success, so later callbacks such as add-to-cart read it
     * as the product ID.
     */
    final String sourceTag;

    ProductLoadCallback(MagicProductPresenter host, ProductDetailInfoRequest result, boolean addToCart, String sourceTag) {
        this.host = host;
        this.result = result;
        this.addToCart = addToCart;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }

        final ProductDetailInfoRequest result = this.result;
        if (!result.checkResponseAndShowMsg(host.host.getActivity())) {
            // In add-to-cart mode a failed load skips every error view and only posts the
            // MenuHolder.
            if (this.addToCart) {
                EventBus bus = EventBus.getDefault();
                MenuHolder holder = MenuHolder.obtain();
                holder.type = 1;
                bus.post(holder);
                return;
            }
            switch (result.getErrorCode()) {
                // Code 480 shows the empty view and then falls through to handleLoadError, the
                // same step taken for 1 and 11000.
                case 480:
                    host.host.getProductView().showEmptyView(true);
                    // fall through
                case 1:
                case 11000:
                    host.host.getProductView().handleLoadError();
                    return;
                // Any other code shows the server message, reports it to the debug log and reveals
                // the error layout.
                default:
                    host.host.getProductView().showErrorMessage(result.getErrorMsg());
                    DebugLog.reportError(host.getContext(), "ProductLoadFailed", result.getErrorMsg());
                    host.host.getProductView().visibleErrorLayout();
                    return;
            }
        }

        // This sits before the addToCart exit, so the id is recorded even when the content is not
        // shown.
        host.productModel.relationRequestId = result.getRelationRequestId();

        // When both hold, the load only feeds the add-to-cart step: the content is not shown and
        // the model fields below keep their old values.
        if (this.addToCart && result.isDisplayStatus()) {
            EventBus bus = EventBus.getDefault();
            MenuHolder holder = MenuHolder.obtain();
            holder.type = 1;
            bus.post(holder);
            return;
        }
        host.host.showContent();

        host.productModel.product = this.result.getProduct();
        host.productModel.priceInfo = this.result.getPriceInfo();
        host.productModel.bangRank = this.result.getBangRank();
        host.productModel.imagesGifFlag = this.result.isImagesGifFlag();
        // The product ID comes from sourceTag, not from the reply.
        host.productModel.productId = this.sourceTag;
        if (host.productModel.product != null) {
            host.productModel.product.isDDYouke = this.result.isDdYouke();
        }
        host.productModel.productTips = this.result.getProductTips();
        host.productModel.displayStatus = this.result.isDisplayStatus();

        // With displayStatus the tab set is rebuilt: the old tabs are reset, SecondProductTab is
        // installed and init is called on it, in that order.
        if (host.productModel.displayStatus) {
            host.host.resetTabs();
            host.host.setTabStrategy((MagicTab) new SecondProductTab(host.host));
            host.host.getTabStrategy().init();
        }
        EventBus.getDefault().post(new MenuEntry(0, host.host.getActivity()));

        // The full floor refresh comes after the model is filled, so each floor reads the new
        // values.
        host.getFloorAdapter().refreshAll();

        host.host.getProductView().onProductLoaded();

        // Posted only after the floors and the view are updated.
        if (this.addToCart) {
            EventBus bus = EventBus.getDefault();
            MenuHolder holder = MenuHolder.obtain();
            holder.type = 1;
            bus.post(holder);
        }

        if (host.productModel.product != null) {
            DebugLog.logMessage(host.getContext(), "price=" + host.productModel.product.price_1);
        }
    }
}
