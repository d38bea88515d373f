/*
 * When an OutOfStockRecommendRequest returns a product list, stores it as the model's
 * recommendedProducts and gives the same list to the bottom bar if one exists. It then has the
 * buy-button presenter at component 2 update its region message, tells the page view the list
 * changed and logs the floor-49 event. A MenuHolder with counter 0 is posted on the default
 * EventBus on every call where the presenter is alive, even when the list is null.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.track.MagicTabTitles;
import com.dangdang.buy2.magicproduct.menu.MenuHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OutOfStockRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class GuessListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final OutOfStockRecommendRequest guessListResult;

    GuessListCallback(MagicProductPresenter presenter, OutOfStockRecommendRequest guessListResult) {
        this.presenter = presenter;
        this.guessListResult = guessListResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            if (guessListResult.getProductList() != null) {
                MagicProduct productModel = this.presenter.productModel;
                // The chained assignment puts the same list object in the model and, below, in the
                // bottom bar.
                List list = productModel.recommendedProducts = this.guessListResult.getProductList();
                if (productModel.bottomBar != null) {
                    productModel.bottomBar.productList = list;
                }
                ((BuyButtonPresenter) this.presenter.host.getComponentAt(2)).updateRegionMessage();
                this.presenter.host.getPageView().onRecommendListChanged();
                DebugLog.onEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, "pid=" + this.presenter.host.getProduct().id + MagicTabTitles.getFloorTag(49) + "#requestid=" + this.guessListResult.getRequestId());
            }
            // Posted outside the null check so menu subscribers hear from every callback made
            // while the presenter is alive.
            EventBus bus = EventBus.getDefault();
            MenuHolder menuHolder = MenuHolder.obtain();
            menuHolder.counter = 0;
            bus.post(menuHolder);
        }
    }
}
