/*
 * Runs the product detail page's network loads and user actions. Each public method reads the
 * current product from the inherited productModel or from host, builds one request (mostly with
 * the loading flag off) and sends it asynchronously with a callback object that receives this
 * presenter. Most of these methods first return when isDetached() reports that the host, its
 * context, its finishing Activity or its page view is gone, so no request starts for a page that
 * is closing. Every method except the constructor begins with a PatchProxy guard: when PatchProxy
 * reports the call as supported, the method returns, or returns the proxied result, without
 * running its own body. onLabelSelected sets productModel.hasDiscount, and loadProductInfo reads
 * that flag to decide whether to keep the existing reviewInfo or reset it.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.detail2.BangListRequest;
import com.dangdang.buy2.magicproduct.detail2.DangDuFloorRequest;
import com.dangdang.buy2.magicproduct.detail2.GroupBannerRequest;
import com.dangdang.buy2.magicproduct.detail2.LiveUrlRequest;
import com.dangdang.buy2.magicproduct.detail2.PintuanProductRequest;
import com.dangdang.buy2.magicproduct.detail2.PopupRecommendRequest;
import com.dangdang.buy2.magicproduct.detail2.ProductDetailInfoRequest;
import com.dangdang.buy2.magicproduct.detail2.ProductExtraInfoRequest;
import com.dangdang.buy2.magicproduct.detail2.ProductInfoRequest;
import com.dangdang.buy2.magicproduct.detail2.ProductLongCommentRequest;
import com.dangdang.buy2.magicproduct.detail2.ProductQuestionListRequest;
import com.dangdang.buy2.magicproduct.detail2.ServiceRoomStateRequest;
import com.dangdang.buy2.magicproduct.detail2.ShopSetTemplateRequest;
import com.dangdang.buy2.magicproduct.detail2.TopicListRequest;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.ActionButtonModel;
import com.dangdang.buy2.magicproduct.model.EbookItem;
import com.dangdang.buy2.magicproduct.model.FloorModel;
import com.dangdang.buy2.magicproduct.model.GroupBuyModel;
import com.dangdang.buy2.magicproduct.model.LabelModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.buy2.product.comment.BookProductRequest;
import com.dangdang.buy2.product.comment.MallProductRequest;
import com.dangdang.buy2.product.comment.ProductCommentListRequest;
import com.dangdang.buy2.product.comment.ProductScoreRequest;
import com.dangdang.buy2.product.comment.VirtualBindRequest;
import com.dangdang.business.c.CheckoutParams;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.CheckoutUrlConverter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.CommentLabelRequest;
import com.dangdang.request.CouponTakenRequest;
import com.dangdang.request.DataReportUploader;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.DeliveryTimeRequest;
import com.dangdang.request.DigitalReadAuthRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.OutOfStockRecommendRequest;
import com.dangdang.request.ProductShopInfoRequest;
import com.dangdang.request.ServerTimeRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MagicProductPresenter extends BasePresenter implements LabelToggleListener {
    /**
     * Shared by all instances and handed to every PatchProxy.proxy call below; the proxy result
     * decides whether a method's own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    volatile boolean reloadPending;
    volatile boolean refreshPending;

    /**
     * Writes the taken count of each coupon back into the list and refreshes the coupon floor.
     */
    final void applyCouponTakenCounts(FloorModel floor, List<MyCoupon> coupons, Map takenCounts) {
        // Same guard pattern as every method here: when the proxy reports the call as supported,
        // none of the merging below happens.
        if (PatchProxy.proxy(new Object[]{floor, coupons, takenCounts}, this, changeQuickRedirect, false, 15844, new Class[]{FloorModel.class, List.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null or empty coupon list or no count map there is nothing to merge, and the
        // floor is not redrawn either.
        if (coupons == null || coupons.isEmpty() || takenCounts == null) {
            return;
        }
        for (MyCoupon coupon : coupons) {
            // Counts are looked up by activitySerialNum and each value must be an Integer, or the
            // cast throws; coupons with no entry or a count of zero keep their previous fields.
            Integer takenCount = (Integer) takenCounts.get(coupon.activitySerialNum);
            if (takenCount != null && takenCount.intValue() > 0) {
                coupon.couponGetNum = takenCount;
                // canGetMore compares the taken count with the per-user limit: taken 2 with
                // activityUserRecNum 3 leaves it true, taken 3 sets it false.
                coupon.canGetMore = takenCount.intValue() < coupon.activityUserRecNum;
            }
        }
        // Only the floor at floorIndex is redrawn; a null floor or host skips the redraw, but the
        // coupon objects have already been changed in place.
        if (floor != null && host != null) {
            host.notifyFloorChanged(floor.floorIndex);
        }
    }

    /**
     * host and productModel, which nearly every method below reads, are inherited; this
     * constructor only passes the page view to BasePresenter.
     */
    public MagicProductPresenter(MagicProductView pageView) {
        super(pageView);
    }

    /**
     * 从 host 中获得 detailPresenter
     */
    final ProductDetailPresenter getDetailPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15816, new Class[0], ProductDetailPresenter.class);
        if (result.isSupported) {
            return (ProductDetailPresenter) result.result;
        }
        // The component at index 0 must be a ProductDetailPresenter, otherwise the cast throws
        // ClassCastException; a null host would throw here as well.
        return (ProductDetailPresenter) host.getComponentAt(0);
    }

    @Override
    public final void onLabelSelected(String itemId, boolean flag) {
        if (PatchProxy.proxy(new Object[]{itemId, flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15817, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        if (productModel != null) {
            // Setting hasDiscount makes a later loadProductInfo keep the current reviewInfo
            // instead of replacing it with an empty ProductPriceModel.
            productModel.hasDiscount = true;
        }

        ProductDetailInfoRequest request = new ProductDetailInfoRequest(host.getContext(), itemId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ProductLoadCallback(this, request, flag, itemId));
    }

    /**
     * Refreshes product info for itemId and, unlike the other loads, sends the scroll offset,
     * review info, presale order count, request extras and two host items along with it.
     */
    public final void loadProductInfo(String itemId, boolean flag) {
        if (PatchProxy.proxy(new Object[]{itemId, flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15818, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        ProductInfoRequest request = new ProductInfoRequest(host.getContext(), itemId) ;
        // productModel is dereferenced without a null check, so it and its product must already be
        // set. When hasDiscount is false, reviewInfo is replaced by a fresh ProductPriceModel
        // before it is attached to the request.
        if (!productModel.hasDiscount) {
            productModel.reviewInfo = new ProductPriceModel();
        }

        // The scroll offset goes out as the page action string; for example, an offset of 480 is
        // sent as "480".
        request.setPageAction(String.valueOf(host.getScrollOffset()));
        request.setReviewInfo(productModel.reviewInfo);
        request.setOrderCount(String.valueOf(productModel.product.presale_order_count));
        // The host items at indices 55 and 64 must be a GroupBuyModel and a LabelModel (or null),
        // or these casts throw.
        request.setExtraInfo((GroupBuyModel) host.getItemAt(55));
        request.setPintuanInfo((LabelModel) host.getItemAt(64));
        request.setRequestExtras(productModel.requestExtras);
        request.setShowLoading(false);

        request.asyncJsonRequest(new ProductRefreshCallback(this, request, itemId));
    }

    /**
     * Asks for the delivery time of the selected color/size item when there is one, and of the
     * product itself otherwise.
     */
    public final void loadDeliveryTime() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 15819, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isDetached()) {
            return;
        }

        Product product = productModel.product;
        DeliveryTimeRequest request = new DeliveryTimeRequest(host.getContext());
        request.setPageAction(String.valueOf(host.getScrollOffset()));
        // Item id choice: with colorSizeItem null and product id "123", "123" is sent; with a
        // selected item, its itemId is sent instead. pre_sale is turned into a string by
        // concatenation.
        request.setParams(product.colorSizeItem != null ? product.colorSizeItem.itemId: product.id, product.pre_sale + "", product.shop_id, product.templete_id, product.pod_type);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new MainInfoCallback(this, request));
    }

    /**
     * Loads the first comment list for this product; the literal arguments are passed unchanged,
     * and the product itself is handed to ReviewCountCallback with the request.
     */
    public final void loadCommentList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        Product product = productModel.product;
        ProductCommentListRequest listRequest = new ProductCommentListRequest(host.getContext());
        listRequest.setSourcePage("1");
        listRequest.setShowLoading(false);
        listRequest.setParams(product.id, product.main_product_id, product.product_medium, "2",
                "1", "9", "");
        listRequest.setShowToast(false);
        listRequest.asyncJsonRequest(new ReviewCountCallback(this, listRequest, product));
    }

    /**
     * Loads long-form comments for this product (comment type "4", source page "1") with no toast
     * or loading indicator.
     */
    public final void loadLongComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        Product product = productModel.product;

        ProductLongCommentRequest commentRequest = new ProductLongCommentRequest(host.getContext(), product.id, product.main_product_id, product.product_medium, "1");
        commentRequest.setCommentType("4");
        commentRequest.setSourcePage("1");
        commentRequest.setShowLoading(false);
        commentRequest.setShowToast(false);
        commentRequest.asyncJsonRequest(new ServiceCallback(this,commentRequest));
    }

    /**
     * productIdMa is passed through as given, with an empty second argument and no null check.
     */
    public final void loadOutOfStockRecommend(String productIdMa) {
        if (PatchProxy.proxy(new Object[]{productIdMa}, this, changeQuickRedirect, false, 15822, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached() ) {
            return;
        }

        OutOfStockRecommendRequest request = new OutOfStockRecommendRequest(host.getContext(), productIdMa, "");
        request.setShowLoading(false);
        request.asyncJsonRequest(new GuessListCallback(this, request));
    }

    public final void loadExtraInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // priceInfo is filled from host item 36 before the model is handed to the request below,
        // so the request sees that value; the item must be an ActionButtonModel or null.
        productModel.priceInfo  = (ActionButtonModel) host.getItemAt(36);
        ProductExtraInfoRequest request = new ProductExtraInfoRequest(host.getContext());
        request.setProductModel(productModel);
        request.setShowLoading(false);
        request.setPageAction(String.valueOf(host.getScrollOffset()));
        request.asyncJsonRequest(new ShowAllCallback(this));
    }


    /**
     * Requests book recommendations keyed by product id and category id; setDefaultParams runs
     * before the display flags are set and the request is sent.
     */
    public final void loadBookProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached() ) {
            return;
        }
        BookProductRequest request = new BookProductRequest(host.getContext(), productModel.product.id, productModel.product.category_id);
        request.setDefaultParams();
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new AlsoBuyCallback(this, request));
    }

    /**
     * Requests mall recommendations and tells the request whether productModel has already loaded.
     */
    public final void loadMallProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        Product product = productModel.product;
        MallProductRequest request =  new MallProductRequest(host.getContext(), product.id, product.category_id);
        request.setShowToast(false);
        request.setLoaded(productModel.isLoaded());
        request.setShowLoading(false);
        request.asyncJsonRequest(new GuessCallback(this, request));
    }

    public final void loadDangDuFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        DangDuFloorRequest request = new DangDuFloorRequest(getContext());
        request.setProductId(productModel.product.id);
        request.setShowLoading(false);
        // The request carries the EbookItem held at host index 32; a different type in that slot
        // makes the cast throw.
        request.floor = (EbookItem) host.getItemAt(32);
        request.asyncJsonRequest(new ReadFloorCallback(this));
    }

    /**
     * Loads the virtual-bind data for the product id quietly, with no toast or loading indicator.
     */
    public final void loadVirtualBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        VirtualBindRequest request = new VirtualBindRequest(getContext(), productModel.product.id);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ShopInfoCallback(this, request));
    }

    /**
     * Adds the item to the wishlist when isAdd is true and removes it otherwise, using
     * asyncRequest rather than asyncJsonRequest for both.
     */
    public final void updateWishlist(boolean isAdd) {
        if (PatchProxy.proxy(new Object[]{isAdd ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15829, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        String itemId;
        // A selected color/size item takes precedence over the product id, the same choice
        // getItemId makes from host.getProduct().
        if (productModel.product.colorSizeItem == null) {
            itemId = productModel.product.id;
        } else {
            itemId = productModel.product.colorSizeItem.itemId;
        }

        if (isAdd) {
            AddWishlistRequest2 request = new AddWishlistRequest2(host.getContext(), itemId);
            request.setShowLoading(false);
            request.asyncRequest(new AddWishlistCallback(this, request));
        } else {
            DeleteWishlistRequest request = new DeleteWishlistRequest(host.getContext(), itemId);
            request.setShowLoading(false);
            request.asyncRequest(new RemoveWishlistCallback(this, request));
        }
    }

    /**
     * Add product to shopping cart
     */
    public final void addToCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        Product product = productModel.product;
        String promoParameter = null;
        // A promotion parameter is built only when a gift is chosen: promotionId "p1" with giftId
        // "g9" gives "p1-g9-1"; without a gift, null is sent.
        if (!TextUtils.isEmpty(productModel.giftId)) {
            promoParameter = productModel.promotionId + "-" + productModel.giftId + "-1";

        }

        String colorSize = "";
        if (product.colorSizeItem == null) {
            colorSize = product.id;
        } else {
            colorSize = product.colorSizeItem.itemId;
        }
        // The cart entry has the form "itemId.count"; for example, item "123" with productCount 2
        // becomes "123.2".
        String getCount = colorSize + "." + product.productCount;

        AddCartRequest request = new AddCartRequest(host.getContext(), getCount, promoParameter);
        request.setShowLoading(false);
        request.asyncJsonRequest(new AddToCartCallback(this, request));
    }

    public final void buyNow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // Both events are logged before a checkout path is chosen, so they are recorded for either
        // route.
        DebugLog.logEventDetailed(getContext(), 1010, 4804, "", "", 0, "");

        getContext();
        AppLogger.logEvent("directbuy");

        Product product = productModel.product;
        if (CheckoutUrlConverter.isNewCheckoutEnabled(getContext())) {
            String productType = "10";

            // The order of checks matters: type "52" maps to "16" even for a limited product;
            // isLimited gives "9" before type "51" can give "5"; any other case keeps "10".
            // product_type must not be null, or equals throws.
            if (product.product_type.equals("52")) {
                productType = "16";
            } else if (productModel.isLimited) {
                productType = "9";
            } else if (product.product_type.equals("51")) {
                productType = "5";
            }
            // The item id comes from host.getProduct() through getItemId, while the type and count
            // come from productModel.product.
            HashMap<String, String> checkoutParams = CheckoutParams.multiItemParams(getItemId(), productType, product.productCount);
            checkoutParams.put("sourcePageId", "1010");
            if (!CommonUtils.isEmptyString(productModel.giftId)) {
                checkoutParams.put("gift_id", productModel.giftId);
            }

            String shopId = productModel.product.shop_id;
            // A missing, empty or "0" shop id is sent as "0", so the shop_id key is always present
            // in the parameters.
            if (shopId == null || "".equals(shopId) || "0".equals(shopId)) {
                checkoutParams.put("shop_id", "0");
            } else {
                checkoutParams.put("shop_id", shopId);
            }
            Bundle bd = new Bundle();
            bd.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", checkoutParams);
            UrlDispatcher.getInstance().route(getContext(), "newcheckout://").withBundle(bd).start();
            return;
        }

        // This fallback path shows the loading indicator, unlike the other requests here, and uses
        // the same color/size-over-product id choice.
        OneClickBuyRequest request = new OneClickBuyRequest(host.getContext(), product.colorSizeItem != null ? product.colorSizeItem.itemId: product.id,
                productModel.giftId, productModel.promotionId, product.productCount + "");
        request.setShowLoading(true);
        request.asyncRequest(new SettleCallback(this, request), false);
    }

    /**
     * Holding the view through a WeakReference keeps the pending request from preventing that view
     * from being collected if the page goes away.
     */
    public final void markCommentUseful(ProductComment comment, WeakReference<View> viewWeakReference) {
        if (PatchProxy.proxy(new Object[]{comment, viewWeakReference}, this, changeQuickRedirect, false, 15832, new Class[]{ProductComment.class, WeakReference.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // The vote targets the comment's own product and main product ids, not productModel's, and
        // setLongComment passes along whether the comment is long-form.
        WhetherUsefulRequest request = new WhetherUsefulRequest(getContext(), comment.product_id, comment.main_product_id, comment.getCommentId());
        request.setLongComment(comment.isLong);
        request.setShowLoading(false);
        request.setUseful();
        request.asyncRequest(new HelpfulCallback(this, request, comment, viewWeakReference));
    }

    /**
     * Loads the ranking list for the product's second category; the type is "tongshu" only when
     * the product is collectable and empty otherwise.
     */
    public final void loadBangList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        BangListRequest request = new BangListRequest(getContext());
        request.setCollectable(productModel.isCollectable);
        request.setCategory(productModel.product.secondCategory);
        request.setType(productModel.isCollectable ? "tongshu" : "");
        request.setShowLoading(false);
        // buildParams runs after collectable, category and type have been set on the request.
        request.buildParams();
        request.setShowToast(false);
        request.asyncJsonRequest(new GroupDataCallback(this, request));
    }

    /**
     * Queries the service-room state by shop_id and dd_shop_id with the fixed source "product",
     * with no toast or loading indicator.
     */
    public final void loadServiceRoomState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15835, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ServiceRoomStateRequest request = new ServiceRoomStateRequest(getContext(), productModel.product.shop_id, productModel.product.dd_shop_id, "product");
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ResponseStatusCallback(this, request));
    }

    /**
     * Loads the rating summary by product id and main product id.
     */
    public final void loadProductScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        ProductScoreRequest request = new ProductScoreRequest(getContext(), productModel.product.id, productModel.product.main_product_id);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new RatingResponseCallback(this, request));
    }

    public final void loadShopProductInfo() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        Product product = productModel.product;
        String shopId = product.shop_id;

        String itemId = product.colorSizeItem == null ? product.id : product.colorSizeItem.itemId;
        // The shop id is sent as "" when it is empty, "0", or the product has no shop name; for
        // example, shop_id "0" is sent as "".
        if (CommonUtils.isEmptyString(shopId) || shopId.equals("0") || CommonUtils.isEmptyString(product.shop_name)) {
            shopId = "";
        }
        // The shop's product information is requested for the selected color/size item, falling
        // back to the product id.
        ProductShopInfoRequest request = new ProductShopInfoRequest(getContext(), itemId, shopId);
        request.setShowLoading(false);
        request.asyncJsonRequest(new WishlistCallback(this, request, product));
    }

    public final void loadDigitalReadAuth() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        String itemId = null;
        // A media product uses its ebook_pid, but a book product overrides that with its own id
        // because it is assigned second; when the chosen id is empty, no request is sent.
        if (productModel.isMediaCategory) {
            itemId = productModel.product.ebook_pid;
        }

        if (productModel.isBookCategory) {
            itemId = productModel.product.id;
        }
        if (CommonUtils.isEmptyString(itemId)) {
            return;
        }
        DigitalReadAuthRequest request = new DigitalReadAuthRequest(getContext(), itemId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new AuthCallback(this, request));
    }

    public final void loadServerTime() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // Fetches the server time quietly; the callback receives only this presenter.
        ServerTimeRequest request = new ServerTimeRequest(getContext());
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new DeliveryTimeCallback(this));
    }

    public final void uploadDataReport() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // Uploads a report tagged "droid_ItemdetailPage" with the product title; no callback or
        // response is handled here.
        DataReportUploader uploader = new DataReportUploader(getContext(), "droid_ItemdetailPage", productModel.title);
        uploader.upload();
    }


    public final void loadQuestionList() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // A main product id that is empty or "0" falls back to the product id: main_product_id "0"
        // with id "123" gives "123".
        String mainProductId = TextUtils.isEmpty(productModel.product.main_product_id) || "0".equals(productModel.product.main_product_id) ? productModel.product.id : productModel.product.main_product_id;
        String productId = productModel.product.id;
        ProductQuestionListRequest request = new ProductQuestionListRequest(getContext(), productId, mainProductId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ProductListCallback(this, request));
    }

    public final void loadCouponTakenState() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // Reads the coupon list from host's price model, not from productModel; without a model or
        // review info there is nothing to ask about.
        MagicProduct product = host.getPriceModel();
        if (product == null || product.reviewInfo == null) {
            return;
        }

        List<MyCoupon> coupons = product.reviewInfo.couponList;
        if (coupons != null && !coupons.isEmpty()) {
            StringBuilder sq = new StringBuilder();
            // Joins the serial numbers with a trailing comma kept: serials "A" and "B" produce
            // "A,B,". An empty list sends no request.
            for (Iterator<MyCoupon> it = coupons.iterator(); it.hasNext();) {
                MyCoupon coupon = it.next();
                sq.append(coupon.activitySerialNum).append(",");
            }

            CouponTakenRequest request = new CouponTakenRequest(getContext(), sq.toString());
            request.enableCouponIndex();
            request.setShowLoading(false);
            request.setShowToast(false);
            // The same list instance that sits in product.reviewInfo goes to the callback, so any
            // counts written into those coupons change reviewInfo.couponList directly.
            request.asyncJsonRequest(new RecommendCallback(this, request, product, coupons));
        }
    }

    /**
     * Loads the topic list for the product id.
     */
    public final void loadTopicList() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        String productId = productModel.product.id;
        TopicListRequest request = new TopicListRequest(getContext(), productId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ProductDetailCallback(this, request));

    }

    /**
     * Loads group-buy product data for the item id chosen by getItemId.
     */
    public final void loadPintuanProduct() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        PintuanProductRequest request = new PintuanProductRequest(getContext());
        request.setItemId(getItemId());
        request.setShowLoading(false);
        request.asyncJsonRequest(new ProductSkuCallback(this, request));
    }

    public final void loadCommentLabels() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        String productId;
        // Same fallback as loadQuestionList, but read from host.getProduct(): an empty or "0" main
        // product id becomes the product id.
        productId = TextUtils.isEmpty(host.getProduct().main_product_id) || "0".equals(host.getProduct().main_product_id) ?
                host.getProduct().id : host.getProduct().main_product_id;
        CommentLabelRequest request = new CommentLabelRequest(getContext());
        // The category path goes out unchanged with the chosen id, and the source page is fixed to
        // "1".
        request.setProductAndCategory(productId, host.getProduct().category_path);
        request.setSourcePage("1");
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new OffShelfCallback(this, request));

    }

    private String getItemId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15848, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the selected color/size item id when one exists and the product id otherwise;
        // host and its product must be non-null.
        return host.getProduct().colorSizeItem == null ? host.getProduct().id : host.getProduct().colorSizeItem.itemId;
    }

    public final void loadShopTemplate() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String shopId = host.getProduct().shop_id;

        // Only a null shop id skips the request; an empty or "0" shop id is still sent.
        if (shopId == null) {
            return;
        }
        ShopSetTemplateRequest request = new ShopSetTemplateRequest(getContext());
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setShopId(shopId);
        request.asyncJsonRequest(new ConsultCallback(this, request));
    }

    /**
     * Requests the live-stream URL for the product id.
     */
    public final void loadLiveUrl() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        String productId = productModel.product.id;
        LiveUrlRequest request = new LiveUrlRequest(getContext(), productId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new RecommendCallback2(this, request));
    }

    public final void loadPopupRecommend() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // No popup recommendation is requested when the detail presenter disallows adding to cart.
        if (!getDetailPresenter().isAddCartEnabled()) {
            return;
        }

        String productId = productModel.product.id;
        PopupRecommendRequest request = new PopupRecommendRequest(getContext(), productId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new BookRecommendCallback(this, request));
    }

    public final void loadGroupBanner() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // The group banner is requested only for products with a gift, keyed by product id, shop
        // id and category path.
        if (productModel.hasGift) {
            String productId = productModel.product.id;
            String shopId = productModel.product.shop_id;
            String categoryPath = productModel.product.category_path;
            GroupBannerRequest request = new GroupBannerRequest(getContext(), productId, shopId, categoryPath);
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncJsonRequest(new BuyInfoCallback(this, request));
        }

    }

    /**
     * Checks in order from host to context, to a finishing Activity, to page view; host must be
     * tested first because every later check dereferences it.
     */
    final boolean isDetached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15853, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (host == null) {
            return true;
        }

        if (host.getContext() == null) {
            return true;
        }

        // Only an Activity context can report finishing; any other context type goes straight to
        // the page view check.
        if (host.getContext() instanceof Activity) {
            if (((Activity) host.getContext()).isFinishing()) {
                return true;
            }
        }

        return host.getPageView() == null;
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.release();
    }
}
