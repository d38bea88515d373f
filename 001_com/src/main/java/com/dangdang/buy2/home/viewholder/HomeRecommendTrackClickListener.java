/*
 * Opens the target of a recommended product when it is tapped. It first tells holder.clickListener
 * to showEmpty, then builds a module label from the product and resolves the URL. It then routes
 * through UrlDispatcher, using that label as both module and section and adding transition
 * arguments from the product image view.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.component2.ProductDetail;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeRecommendTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeRecommendTrackClickListener(final HomeRecommendVH holder, final ProductDetail item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12129,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // showEmpty(null) on the listener runs before routing and is skipped if no listener is
        // set.
        if (holder.clickListener != null) {
            holder.clickListener.showEmpty(null);
        }
        String moudle = item.getMoudleName();
        if (CommonUtils.isEmptyString(moudle)) {
            moudle = "floor=呼啦啦";
        }
        // A product with module name "floorX" and title "Book" yields "floorX#Book". A null title
        // gives "floorX#null" through string concatenation.
        moudle += "#" + item.title;
        UrlDispatcher router = UrlDispatcher.getInstance();
        Context context = this.holder.getHolderContext();
        ProductDetail detail = this.item;
        // A redirect installed on ProductDetail may supply the URL. Otherwise an empty linkUrl
        // with productId "42" routes to buildProductLink("42"), and when both are empty the empty
        // linkUrl is used as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], detail, ProductDetail.changeQuickRedirect, false, 11883,
                new Class[0], String.class);
        // Falls back to a link built from the product id when no link URL is set
        String url = result.isSupported ? (String) result.result
                : CommonUtils.isEmptyString(detail.linkUrl) && !CommonUtils.isEmptyString(detail.productId)
                ? DeepLinkUrls.buildProductLink(detail.productId) : detail.linkUrl;
        router.route(context, url).setModule(moudle).setTransitionArgs(ViewPositionHelper.createTransitionArgs(this.holder.productImageView, item.badgeText)).setSection(moudle).send();
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeRecommendVH holder;

    final ProductDetail item;
}
