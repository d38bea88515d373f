/*
 * Presents a paged list of recommended products and carries out wishlist, detail and buy-now
 * actions on them. Each action builds a request from the stored context, starts it asynchronously
 * and hands over a callback object; when the reply arrives, that callback reads the
 * package-private page, context and view fields. The page counter is shared state: loadProducts
 * resets or reuses it, and ProductListCallback advances it. destroy nulls context and view, so the
 * callbacks' null checks drop late replies.
 */
package com.dangdang.buy2.recommend.logic;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.buy2.recommend.request.MiddlePageRequest;
import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.core.controller.CheckoutUrlResolver;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class MiniProductListImpl implements IMiniProductList.Presenter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Sent with every product-list request; setSource must be called before loadProducts, or null
     * is sent.
     */
    private String source;
    /**
     * Next page to request, starting at 1; ProductListCallback increments it after each non-empty
     * page.
     */
    int page = 1;
    /**
     * Both fields are package-private so the callbacks can read them, and both become null after
     * destroy.
     */
    Context context;
    IMiniProductList.ListView2 view;

    public MiniProductListImpl(Context context, IMiniProductList.ListView2 view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void setSource(String str) {
        this.source = str;
    }

    @Override
    public final void loadProducts(boolean z) {
        if (!PatchProxy.proxy(new Object[]{z ? (byte) 1 : 0}, this, quickRedirect, false, 22019, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // A fresh load (goTop false) restarts at page 1 and shows the loading indicator; a
            // continued load reuses the current page quietly. For example, a fresh load fetches
            // page 1 and a non-empty reply sets page to 2, so the next loadProducts(true) fetches
            // page 2.
            if (!z) {
                this.page = 1;
            }
            MiddlePageRequest middlePageRequest = new MiddlePageRequest(this.context, this.source, this.page);
            middlePageRequest.setShowLoading(!z);
            // Toasts are off; a failure is reported only through setLoadFailed in
            // ProductListCallback.
            middlePageRequest.setShowToast(false);
            middlePageRequest.asyncJsonRequest(new ProductListCallback(this, middlePageRequest, z));
        }
    }

    @Override
    public final void addWish(RecommendProductItem recommendProductItem) {
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22020, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            // Wishlist requests are keyed by defaultPid, while detail and buy requests use id.
            AddWishlistRequest2 favoriteResult = new AddWishlistRequest2(this.context, recommendProductItem.defaultPid);
            favoriteResult.setShowLoading(true);
            favoriteResult.setShowToast(true);
            favoriteResult.asyncJsonRequest(new AddWishCallback(this, recommendProductItem, favoriteResult));
        }
    }

    @Override
    public final void removeWish(RecommendProductItem recommendProductItem) {
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22021, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            DeleteWishlistRequest actionResponse = new DeleteWishlistRequest(this.context, recommendProductItem.defaultPid);
            actionResponse.setShowLoading(true);
            actionResponse.setShowToast(true);
            actionResponse.asyncJsonRequest(new RemoveWishCallback(this, recommendProductItem, actionResponse));
        }
    }

    @Override
    public final void fetchDetail(RecommendProductItem recommendProductItem) {
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22022, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            // Toasts are off here and DetailCallback ignores failures, so a failed detail fetch
            // gives the user no message.
            ColorSizeRequest colorSizeResponse = new ColorSizeRequest(this.context, recommendProductItem.id);
            colorSizeResponse.setShowToast(false);
            colorSizeResponse.setShowLoading(true);
            colorSizeResponse.asyncJsonRequest(new DetailCallback(this, recommendProductItem, colorSizeResponse));
        }
    }

    @Override
    public final void buyNow(RecommendProductItem recommendProductItem) {
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22023, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            // The new checkout flow opens the checkout page at once with parameters built locally.
            // The older flow first sends a one-click-buy request and opens the settlement page
            // only if BuyNowCallback sees a successful reply.
            if (CheckoutUrlResolver.isNewCheckoutEnabled(this.context)) {
                openNewCheckout(recommendProductItem);
            } else {
                oneClickBuy(recommendProductItem);
            }
        }
    }

    private void oneClickBuy(RecommendProductItem recommendProductItem) {
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22024, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            // product_count is sent as a String; toasts are off because BuyNowCallback shows the
            // request's error message itself.
            OneClickBuyRequest oneClickBuyRequest = new OneClickBuyRequest(this.context, recommendProductItem.id, recommendProductItem.giftId, recommendProductItem.promoId, String.valueOf(recommendProductItem.product_count));
            oneClickBuyRequest.setShowLoading(true);
            oneClickBuyRequest.setShowToast(false);
            oneClickBuyRequest.asyncJsonRequest(new BuyNowCallback(this, oneClickBuyRequest, recommendProductItem));
        }
    }

    private void openNewCheckout(RecommendProductItem recommendProductItem) {
        // Nothing happens for a null item or when the context is not a PageIdProvider, which
        // includes the null context left by destroy.
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22025, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported && recommendProductItem != null && (this.context instanceof PageIdProvider)) {
            // Checkout parameters come from the product unless a patch supplies them
            PatchProxyResult paramsResult = PatchProxy.proxy(new Object[0], recommendProductItem, RecommendProductItem.changeQuickRedirect, false, 22046, new Class[0], HashMap.class);
            HashMap params;
            if (paramsResult.isSupported) {
                params = (HashMap) paramsResult.result;
            } else {
                String id = recommendProductItem.id;
                PatchProxyResult buyTypeResult = PatchProxy.proxy(new Object[0], recommendProductItem, RecommendProductItem.changeQuickRedirect, false, 22045, new Class[0], String.class);
                String buyType;
                if (buyTypeResult.isSupported) {
                    buyType = (String) buyTypeResult.result;
                } else {
                    buyType = "";
                    // The branches are tried in order, so productType "52" takes precedence over
                    // special sale, which takes precedence over "51".
                    if ("52".equals(recommendProductItem.productType)) {
                        buyType = "";
                    } else if (recommendProductItem.isSpecialSale()) {
                        buyType = "";
                    } else if ("51".equals(recommendProductItem.productType)) {
                        buyType = "";
                    }
                }
                params = BuyNowParams.buildIndexedParams(id, buyType, recommendProductItem.product_count);
                params.put("shop_id", recommendProductItem.getShopId());
                if (!StringUtils.isEmpty(recommendProductItem.giftId)) {
                    params.put("gift_id", recommendProductItem.giftId);
                }
            }
            // sourcePageId is added in both branches, so a map supplied by a patch also receives
            // it; here it is stored as a String.
            params.put("sourcePageId", String.valueOf(((PageIdProvider) this.context).getPageID()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
            UrlDispatcher.getInstance().resolveAction(this.context, "newcheckout://").putExtras(bundle).start();
        }
    }

    /**
     * Called by BuyNowCallback after a successful one-click-buy. It passes the page id as an int
     * along with the item's shop id, and does nothing for a null item or a context that is not a
     * PageIdProvider.
     */
    final void openSettlement(RecommendProductItem recommendProductItem) {
        if (!PatchProxy.proxy(new Object[]{recommendProductItem}, this, quickRedirect, false, 22026, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported && recommendProductItem != null && (this.context instanceof PageIdProvider)) {
            Bundle bundle = new Bundle();
            bundle.putInt("sourcePageId", ((PageIdProvider) this.context).getPageID());
            bundle.putString("shop_id", recommendProductItem.getShopId());
            UrlDispatcher.getInstance().resolveAction(this.context, "settleh5://").putExtras(bundle).start();
        }
    }

    /**
     * Runs when an observed lifecycle reaches ON_DESTROY; clearing context and view stops replies
     * still in flight from acting, because each callback checks one of them first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        this.context = null;
        this.view = null;
    }
}
