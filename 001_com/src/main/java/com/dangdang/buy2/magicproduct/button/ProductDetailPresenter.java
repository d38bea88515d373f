/*
 * Loads the data for a product detail page and starts its purchase and feedback actions. Each load
 * method first asks PatchProxy whether a patch handles the call, then uses isViewInvalid to check
 * that the host page can still take results. It then builds a request from the inherited product
 * (a MagicProduct) or presenter fields and sends it asynchronously, with a callback object that
 * holds this presenter. loadProduct sets isFirstInit on the current product, and
 * loadPriceAndPreSale reads that flag to decide whether to rebuild the price floor. Two static
 * helpers take the presenter as an explicit argument: one turns comment JSON into ProductComment
 * items, the other applies per-coupon received counts.
 */
package com.dangdang.buy2.magicproduct.button;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.DigitalReadAuthRequest;
import com.dangdang.request.CommentQuickLabelSimpleRequest;
import com.dangdang.request.ServerTimeRequest;
import com.dangdang.request.CollectionCheckRequest;
import com.dangdang.request.DigestHelpfulRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.product.request.CouponRequest;
import com.dangdang.business.product.request.OutOfStockRequest;
import com.dangdang.business.product.request.ReportUploader;
import com.dangdang.buy2.magicproduct.model.BookDigestModel;
import com.dangdang.buy2.magicproduct.model.ConnectRecommendBookFloor;
import com.dangdang.buy2.magicproduct.model.ConnectRecommendItem;
import com.dangdang.buy2.magicproduct.model.GroupBannerFloor;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductDangduFloor;
import com.dangdang.buy2.magicproduct.model.ProductGroupTimerFloor;
import com.dangdang.buy2.magicproduct.model.ProductPreSaleInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.magicproduct.model.WonderfulCommentsBean;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.request.ProductInfoRequest2;
import com.dangdang.buy2.magicproduct.request.ProductDetailRequest;
import com.dangdang.buy2.magicproduct.request.SendTimeRequest;
import com.dangdang.buy2.magicproduct.request.GroupProductRequest;
import com.dangdang.buy2.magicproduct.request.ProductFloorRequest;
import com.dangdang.buy2.magicproduct.request.ProductFeedRequest;
import com.dangdang.buy2.magicproduct.request.ProductRankRequest;
import com.dangdang.buy2.magicproduct.request.WonderfulCommentRequest;
import com.dangdang.buy2.magicproduct.request.BangListRequest;
import com.dangdang.buy2.magicproduct.request.ProductLiveRequest;
import com.dangdang.buy2.magicproduct.request.PopupRecommendRequest;
import com.dangdang.buy2.magicproduct.request.BookDigestFloorRequest;
import com.dangdang.buy2.magicproduct.request.ProductExtraInfoRequest;
import com.dangdang.buy2.magicproduct.request.ProductQuestionRequest;
import com.dangdang.buy2.magicproduct.request.ShopTemplateCheckRequest;
import com.dangdang.buy2.magicproduct.request.GroupBannerRequest;
import com.dangdang.buy2.magicproduct.request.ServiceRoomStateRequest;
import com.dangdang.buy2.magicproduct.request.TopicFloorRequest;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.buy2.product.comment.ProductCommentListRequest;
import com.dangdang.buy2.product.comment.ProductScoreRequest;
import com.dangdang.buy2.product.comment.MallProductRequest;
import com.dangdang.buy2.product.comment.BookProductRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.controller.CheckoutUrlResolver;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProductLoader on top of BaseMagicPresenter. Every request is built from the inherited
 * product and presenter fields, so these fields must be set before any load method runs.
 */
@NBSInstrumented
public class ProductDetailPresenter extends BaseMagicPresenter implements ProductLoader {
    /**
     * Every PatchProxy.proxy call in this class is passed this field. Whenever the proxy reports
     * isSupported as false, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These flags are volatile, so a write made on one thread is visible to reads on any other
     * thread without extra locking.
     */
    volatile boolean is_loading_data;
    volatile boolean is_loading_end;

    /** Converts the wonderful-comments JSON into long ProductComment items. */
    static List parseCommentList(ProductDetailPresenter presenter, String json) {
        // When a patch handles this call, its result is returned and none of the parsing below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, presenter, changeQuickRedirect, false, 18830, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The JSON is read as a WonderfulCommentsBean through the instrumented Gson wrapper. Only
        // its comment_list is used. If that list is absent, an empty list is returned instead of
        // null.
        Gson gson = new Gson();
        List<ProductComment> list = new ArrayList<>();
        List<WonderfulCommentsBean.CommentListBean> commentList = NBSGsonInstrumentation.fromJson(gson, json, WonderfulCommentsBean.class).comment_list;
        if (commentList != null) {
            for (int i = 0; i < commentList.size(); i++) {
                WonderfulCommentsBean.CommentListBean bean = commentList.get(i);
                ProductComment comment = new ProductComment();
                comment.cust_id = bean.cust_id;
                comment.comment_id = bean.comment_id;
                comment.product_id = bean.product_id;
                comment.main_product_id = bean.main_product_id;
                comment.cust_logo = bean.cust_logo;
                // The numeric status becomes a boolean. For example, 1 gives true, while 0 or any
                // other value gives false.
                comment.user_helpful_status = bean.user_helpful_status == 1;
                comment.total_helpful_num = bean.total_helpful_num;
                comment.is_anonymous = bean.is_anonymous;
                // comment_type arrives as a string and is parsed here. A null or non-numeric value
                // throws NumberFormatException out of the method, so no list is returned at all.
                comment.comment_type = Integer.parseInt(bean.comment_type);
                comment.cust_name = bean.cust_name;
                comment.score = bean.score;
                comment.creation_date = bean.creation_date;
                comment.content = bean.content;
                comment.is_wonderful = bean.is_wonderful;
                comment.order_id = bean.order_id;
                comment.shop_id = bean.shop_id;
                comment.total_reply_num = bean.total_reply_num;
                comment.category_path = bean.category_path;
                // The bean's first reply is stored as the shop reply content on the comment.
                comment.shop_reply_content = bean.first_reply_content;
                // Every comment built here is marked long. loadCommentHelpful later sends this
                // flag through setPositive.
                comment.isLong = true;
                // Each comment gets its own CertifiedInfoModel, so changing one comment's
                // certification never affects another comment.
                comment.certifiedModel = new CertifiedInfoModel();
                comment.certifiedModel.isCertified = bean.isCertified;
                comment.certifiedModel.certifiedType = bean.certifiedType;
                list.add(comment);
            }
        }
        return list;
    }

    /** Applies the received-count per activity serial number to the coupons and refreshes the floor. */
    static void updateCouponGetNum(ProductDetailPresenter presenter, MagicModel model, List list, Map map) {
        // The body runs only when no patch handles the call, the coupon list is non-empty and the
        // count map is not null. In any other case the method does nothing.
        if (!PatchProxy.proxy(new Object[]{model, list, map}, presenter, changeQuickRedirect, false, 18854, new Class[]{MagicModel.class, List.class, Map.class}, void.class).isSupported
                && list != null && !list.isEmpty() && map != null) {
            for (MyCoupon coupon : (List<MyCoupon>) list) {
                // The map is keyed by each coupon's activitySerialNum. A coupon with no entry, or
                // with a count of 0 or less, is left unchanged.
                Integer getNum = (Integer) map.get(coupon.activitySerialNum);
                if (getNum != null && getNum.intValue() > 0) {
                    coupon.couponGetNum = getNum;
                    // canGetMore compares the received count with the per-user limit. With
                    // activityUserRecNum 3, a count of 2 gives true and a count of 3 gives false.
                    coupon.canGetMore = getNum.intValue() < coupon.activityUserRecNum;
                }
            }
            // After the counts are applied, the tab at the model's floorIndex is selected again,
            // but only when both the model and the host presenter exist.
            if (model != null && presenter.presenter != null) {
                presenter.presenter.selectTab(model.floorIndex);
            }
        }
    }

    /**
     * Hands the page view to the base class, which holds the shared presenter state that every
     * method here uses.
     */
    public ProductDetailPresenter(MagicPageView magicPageView) {
        super(magicPageView);
    }

    final MagicProductPresenter getDetailView() {
        // Returns the host's first item presenter, cast to MagicProductPresenter. Any other type
        // at index 0 throws ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18824, new Class[0], MagicProductPresenter.class);
        if (result.isSupported) {
            return (MagicProductPresenter) result.result;
        }
        return (MagicProductPresenter) this.presenter.getItemPresenter(0);
    }

    @Override
    public final void loadProduct(String productId, boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{productId, isRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18825, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Returns without sending anything when the host is gone, has no context, is finishing, or
        // has no detail view.
        if (isViewInvalid()) {
            return;
        }
        // Marking the product that is already loaded as first-init makes loadPriceAndPreSale keep
        // its existing price floor instead of creating a new one.
        if (this.product != null) {
            this.product.isFirstInit = true;
        }
        // The callback receives the request, the refresh flag and the product id, so it can tell a
        // refresh apart from a first load of the same id.
        ProductInfoRequest2 productInfoRequest2 = new ProductInfoRequest2(this.presenter.getContext(), productId);
        productInfoRequest2.setShowToast(false);
        productInfoRequest2.setShowLoading(false);
        productInfoRequest2.asyncJsonRequest(new ProductLoadCallback(this, productInfoRequest2, isRefresh, productId));
    }

    public final void loadPriceAndPreSale(String productId, boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{productId, isRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18826, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        ProductDetailRequest productDetailRequest = new ProductDetailRequest(this.presenter.getContext(), productId);
        // The price floor is replaced only when this is not a first init. loadProduct sets
        // isFirstInit on the current product first, so a reload keeps the existing price floor
        // while the presale floor below is always rebuilt. The request fills the floor objects it
        // is handed, so they must be set before it is sent.
        if (!this.product.isFirstInit) {
            this.product.priceFloor = new ProductPriceFloor();
        }
        this.product.preSaleInfoFloor = new ProductPreSaleInfoFloor();
        // The page action is the current tab count as a string; for example, 3 tabs gives "3".
        productDetailRequest.setPageAction(String.valueOf(this.presenter.getTabCount()));
        productDetailRequest.setPriceFloor(this.product.priceFloor);
        productDetailRequest.setPresaleInfo(this.product.preSaleInfoFloor);
        // The presale order count is sent as its decimal string form.
        productDetailRequest.setOrderCount(String.valueOf(this.product.mProduct.presale_order_count));
        // Two floor models are read from the host by key and cast to their floor types before
        // being handed to the request.
        productDetailRequest.setBannerFloor((GroupBannerFloor) this.presenter.getModel(55));
        productDetailRequest.setGroupTimerFloor((ProductGroupTimerFloor) this.presenter.getModel(64));
        productDetailRequest.setGroupInfo(this.product.groupInfo);
        productDetailRequest.setShowLoading(false);
        productDetailRequest.asyncJsonRequest(new ProductResponseCallback(this, productDetailRequest, productId));
    }

    public final void loadProductStock() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 18827, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // The snapshot of mProduct taken here is the one the request and its parameters are built
        // from.
        Product product = this.product.mProduct;
        SendTimeRequest sendTimeRequest = new SendTimeRequest(this.presenter.getContext());
        sendTimeRequest.setProduct(product);
        sendTimeRequest.setPageAction(String.valueOf(this.presenter.getTabCount()));
        // When a colour or size variant is selected, its itemId is sent; otherwise the product id
        // is sent. pre_sale is turned into a string by concatenation, so 1 becomes "1".
        sendTimeRequest.setSendParams(product.colorSizeItem != null ? product.colorSizeItem.itemId : product.id, "" + product.pre_sale, product.shop_id, product.templete_id, product.pod_type);
        sendTimeRequest.setShowToast(false);
        sendTimeRequest.setShowLoading(false);
        sendTimeRequest.asyncJsonRequest(new AddressCallback(this, sendTimeRequest));
    }

    public final void loadProductExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18828, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        Product product = this.product.mProduct;
        ProductCommentListRequest reviewRequest = new ProductCommentListRequest(this.presenter.getContext());
        reviewRequest.setSourcePage("1");
        reviewRequest.setShowLoading(false);
        // Queries comments for the product, its main product and its medium. The literal arguments
        // are passed exactly as written.
        reviewRequest.setQueryParams(product.id, product.main_product_id, product.product_medium, "2", "1", "9", "");
        reviewRequest.setShowToast(false);
        reviewRequest.asyncJsonRequest(new ReviewCallback(this, reviewRequest, product));
    }

    public final void loadProductSubInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18829, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        Product product = this.product.mProduct;
        // Requests wonderful comments for the product, with a page size of 4 set just below.
        // parseCommentList reads JSON in this WonderfulCommentsBean shape.
        WonderfulCommentRequest wonderfulCommentRequest = new WonderfulCommentRequest(this.presenter.getContext(), product.id, product.main_product_id, product.product_medium, "1");
        wonderfulCommentRequest.setPageSize("4");
        wonderfulCommentRequest.setSourcePage("1");
        wonderfulCommentRequest.setShowLoading(false);
        wonderfulCommentRequest.setShowToast(false);
        wonderfulCommentRequest.asyncJsonRequest(new LongCommentsCallback(this, wonderfulCommentRequest));
    }

    public final void loadRelatedProducts(String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 18831, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // The second constructor argument is always an empty string here.
        OutOfStockRequest outOfStockRequest = new OutOfStockRequest(this.presenter.getContext(), productId, "");
        outOfStockRequest.setShowLoading(false);
        outOfStockRequest.asyncJsonRequest(new OutOfStockRecCallback(this, outOfStockRequest));
    }

    public final void loadShopFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18832, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // The shop floor model is stored on the product before setMagicProduct, so the request
        // sees the current shop floor together with the product.
        this.product.shopModel = (ProductShopFloor) this.presenter.getModel(36);
        ProductExtraInfoRequest productExtraInfoRequest = new ProductExtraInfoRequest(this.presenter.getContext());
        productExtraInfoRequest.setMagicProduct(this.product);
        productExtraInfoRequest.setShowLoading(false);
        productExtraInfoRequest.setPageAction(String.valueOf(this.presenter.getTabCount()));
        productExtraInfoRequest.asyncJsonRequest(new FinishCallback(this));
    }

    public final void loadCategoryProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18833, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Sends the product id and category id. A/B handling is enabled on the request before it
        // is sent.
        BookProductRequest scoreResponse = new BookProductRequest(this.presenter.getContext(), this.product.mProduct.id, this.product.mProduct.category_id);
        scoreResponse.enableAb();
        scoreResponse.setShowLoading(false);
        scoreResponse.setShowToast(false);
        scoreResponse.asyncJsonRequest(new BuyAlsoBuyCallback(this, scoreResponse));
    }

    public final void loadClothingInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18834, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        Product product = this.product.mProduct;
        MallProductRequest clothingInfoRequest = new MallProductRequest(this.presenter.getContext(), product.id, product.category_id);
        clothingInfoRequest.setShowToast(false);
        // The colour-select option follows isClothing, so only clothing products request it.
        clothingInfoRequest.setColorSelectEnabled(this.product.isClothing());
        clothingInfoRequest.setShowLoading(false);
        clothingInfoRequest.asyncJsonRequest(new AlsoBuyRequestCallback(this, clothingInfoRequest));
    }

    public final void loadDangduFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18836, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        ProductFloorRequest productFloorRequest = new ProductFloorRequest(getContext());
        productFloorRequest.setProductId(this.product.mProduct.id);
        productFloorRequest.setShowLoading(false);
        // The request's floor field is set to the host model under key 32, cast to
        // ProductDangduFloor. This must happen before the request is sent.
        productFloorRequest.floor = (ProductDangduFloor) this.presenter.getModel(32);
        productFloorRequest.asyncJsonRequest(new ReadFloorCallback(this));
    }

    public final void loadProductPromotion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18837, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // This single-argument form sends only the product id. loadSimilarProducts builds the same
        // request type with a main product id and reports to the same callback class.
        ProductQuestionRequest commentTagRequest = new ProductQuestionRequest(getContext(), this.product.mProduct.id);
        commentTagRequest.setShowLoading(false);
        commentTagRequest.setShowToast(false);
        commentTagRequest.asyncJsonRequest(new QuestionCallback(this, commentTagRequest));
    }

    public final void loadCollectState(boolean add) {
        if (PatchProxy.proxy(new Object[]{add ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18838, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // The wishlist id is the selected variant's itemId when one exists, otherwise the product
        // id. This matches the choice made in loadShopBrief and getSkuId.
        String id;
        if (this.product.mProduct.colorSizeItem == null) {
            id = this.product.mProduct.id;
        } else {
            id = this.product.mProduct.colorSizeItem.itemId;
        }
        // Adding sends AddWishlistRequest2 and returns early. Removing falls through to
        // DeleteWishlistRequest. Both use asyncRequest rather than asyncJsonRequest.
        if (add) {
            AddWishlistRequest2 favoriteResult = new AddWishlistRequest2(this.presenter.getContext(), id);
            favoriteResult.setShowLoading(false);
            favoriteResult.asyncRequest(new WishlistAddCallback(this, favoriteResult));
            return;
        }
        DeleteWishlistRequest actionResponse = new DeleteWishlistRequest(this.presenter.getContext(), id);
        actionResponse.setShowLoading(false);
        actionResponse.asyncRequest(new WishlistRemoveCallback(this, actionResponse));
    }

    public final void loadGiftInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18839, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        Product product = this.product.mProduct;
        String giftParam = null;
        // The gift parameter is sent only when a gift id exists. For example, promotionID "P1" and
        // giftID "G9" give "P1-G9-1"; otherwise the parameter stays null.
        if (!TextUtils.isEmpty(this.product.giftID)) {
            giftParam = this.product.promotionID + "-" + this.product.giftID + "-1";
        }
        // The product parameter is id.count. For example, SKU 12345 with productCount 2 gives
        // "12345.2".
        String productParam = (product.colorSizeItem != null ? product.colorSizeItem.itemId : product.id) + "." + product.productCount;
        AddCartRequest addToCartRequest = new AddCartRequest(this.presenter.getContext(), productParam, giftParam);
        addToCartRequest.setShowLoading(false);
        addToCartRequest.asyncJsonRequest(new AddToCartCallback(this, addToCartRequest));
    }

    public final void onBuyNowClick() {
        if (PatchProxy.proxy(new Object[0], this, ProductDetailPresenter.changeQuickRedirect, false, 18841, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // This second proxy check guards only the tracking block. The buy flow below runs whether
        // or not a patch handles this block.
        if (!PatchProxy.proxy(new Object[0], this, ProductDetailPresenter.changeQuickRedirect, false, 18840, new Class[0], void.class).isSupported
                && this.product != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sku_id", this.product.pid);
                jsonObject.put("search_id", this.product.searchID);
                jsonObject.put("recommend_id", this.product.recommendId);
                // ad_sku is "true" only when isAD equals "1". An empty isAD, "0" or any other
                // value gives "false".
                if (TextUtils.isEmpty(this.product.isAD)) {
                    jsonObject.put("ad_sku", "false");
                } else {
                    jsonObject.put("ad_sku", this.product.isAD.equals("1") + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLogger.trackEvent(this.presenter.getContext(), "BuyNow", jsonObject);
        }
        // The label is built up in steps. With the first-order notice present and
        // hasPriceCalculation true, it becomes the type label followed by
        // "#PriceCalculationAreaShow=true", and the realshow suffix is added at logging time.
        String label = "";
        if (this.product != null) {
            if (!(this.product.priceFloor == null || TextUtils.isEmpty(this.product.priceFloor.firstOrderGiveCouponNotice))) {
                label = "type=新人首单全额返";
            }
        }
        // realShow comes from a stored boolean flag and is logged as "1" or "0".
        boolean realShow = KvStore.getInstance().getBoolean("product_spot_price_android_show");
        if (!(this.product == null || !this.product.hasPriceCalculation)) {
            if (StringUtils.isBlank(label)) {
                label = "PriceCalculationAreaShow=true";
            } else {
                label = label + "#PriceCalculationAreaShow=true";
            }
        }
        AppLogger.logEvent(getContext(), 1010, 4804, "", "", 0, label + "#realshow=" + (realShow ? "1" : "0"));
        getContext();
        AppLogger.track("directbuy");
        Product product = this.product.mProduct;
        // When the new checkout is enabled, the buy type is chosen in this order. product_type
        // "52" gives "16"; a presale product gives "9"; product_type "51" gives "5"; type "7"
        // gives "170"; anything else gives "10". Because "52" is checked first, a presale product
        // of type 52 still gets "16".
        if (CheckoutUrlResolver.isNewCheckoutEnabled(getContext())) {
            String buyType;
            if (product.product_type.equals("52")) {
                buyType = "16";
            } else if (this.product.isPreSale) {
                buyType = "9";
            } else if (product.product_type.equals("51")) {
                buyType = "5";
            } else if (product == null || !"7".equals(product.type)) {
                buyType = "10";
            } else {
                buyType = "170";
            }
            // sourcePageId is 1010, the same page id passed to logEvent above.
            HashMap<String, String> params = BuyNowParams.buildIndexedParams(getSkuId(), buyType, product.productCount);
            params.put("sourcePageId", "1010");
            if (!StringUtils.isEmpty(this.product.giftID)) {
                params.put("gift_id", this.product.giftID);
            }
            String shopId = this.product.mProduct.shop_id;
            // A shop id that is null, empty or "0" is sent as "0"; any other value is sent as it
            // is.
            if (shopId == null || "".equals(shopId) || "0".equals(shopId)) {
                params.put("shop_id", "0");
            } else {
                params.put("shop_id", shopId);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
            UrlDispatcher.getInstance().resolveAction(getContext(), "newcheckout://").putExtras(bundle).navigate();
            return;
        }
        // The older path sends a one-click buy with the SKU, gift, promotion and count. It shows a
        // loading indicator, unlike the other requests here.
        OneClickBuyRequest oneClickBuyRequest = new OneClickBuyRequest(this.presenter.getContext(), product.colorSizeItem != null ? product.colorSizeItem.itemId : product.id, this.product.giftID, this.product.promotionID, product.productCount + "");
        oneClickBuyRequest.setShowLoading(true);
        oneClickBuyRequest.asyncRequest(new BuyNowCallback(this, oneClickBuyRequest, product), false);
    }

    public final void loadCommentHelpful(ProductComment productComment, WeakReference<View> weakReference) {
        if (PatchProxy.proxy(new Object[]{productComment, weakReference}, this, changeQuickRedirect, false, 18842, new Class[]{ProductComment.class, WeakReference.class}, void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Marks the comment useful, using its product, main product and comment ids.
        CommentUsefulRequest commentUsefulRequest = new CommentUsefulRequest(getContext(), productComment.product_id, productComment.main_product_id, productComment.getCommentId());
        // setPositive takes the comment's isLong flag, which is true for every comment built by
        // parseCommentList.
        commentUsefulRequest.setPositive(productComment.isLong);
        commentUsefulRequest.setShowLoading(false);
        commentUsefulRequest.markUseful();
        // The view is passed inside a WeakReference, so a pending request does not keep the view
        // from being garbage-collected.
        commentUsefulRequest.asyncRequest(new HelpfulVoteCallback(this, commentUsefulRequest, productComment, weakReference));
    }

    public final void loadChildBookInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18843, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        BangListRequest bangListRequest = new BangListRequest(getContext());
        // For a child book, the children flag and the "tongshu" list name are both set. Otherwise
        // the list name is an empty string.
        bangListRequest.setChildren(this.product.isChildBook);
        bangListRequest.setCatPath(this.product.mProduct.secondCategory);
        bangListRequest.setBangName(this.product.isChildBook ? "tongshu" : "");
        bangListRequest.setShowLoading(false);
        bangListRequest.resetPageSize();
        bangListRequest.setShowToast(false);
        bangListRequest.asyncJsonRequest(new BangFloorCallback2(this, bangListRequest));
    }

    public final void loadShopDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18845, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends the shop id, the dd shop id and the literal "product" as the source.
        ServiceRoomStateRequest serviceRoomStateRequest = new ServiceRoomStateRequest(getContext(), this.product.mProduct.shop_id, this.product.mProduct.dd_shop_id, "product");
        serviceRoomStateRequest.setShowLoading(false);
        serviceRoomStateRequest.setShowToast(false);
        serviceRoomStateRequest.asyncJsonRequest(new ServiceTypeCallback(this, serviceRoomStateRequest));
    }

    public final void loadProductAttributes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18846, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Requests the score summary by product id and main product id.
        ProductScoreRequest commentSummaryRequest = new ProductScoreRequest(getContext(), this.product.mProduct.id, this.product.mProduct.main_product_id);
        commentSummaryRequest.setShowLoading(false);
        commentSummaryRequest.setShowToast(false);
        commentSummaryRequest.asyncJsonRequest(new ScoreCallback(this, commentSummaryRequest));
    }

    public final void loadShopBrief() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18847, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        Product product = this.product.mProduct;
        String shopId = product.shop_id;
        // Uses the variant itemId when a variant is selected, otherwise the product id.
        String productId = product.colorSizeItem == null ? product.id : product.colorSizeItem.itemId;
        // The shop parameter is empty when the shop id is empty or "0", or when the shop has no
        // name. For example, shop_id "0" gives ""; shop_id "88" with a name gives "88".
        String shopParam = StringUtils.isEmpty(shopId) || shopId.equals("0")
                || StringUtils.isEmpty(product.shop_name) ? "" : shopId;
        CollectionCheckRequest wishlistResponse = new CollectionCheckRequest(getContext(), productId, shopParam);
        wishlistResponse.setShowLoading(false);
        wishlistResponse.asyncJsonRequest(new WishlistCallback(this, wishlistResponse, product));
    }

    public final void loadEBookInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18848, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        String bookId = null;
        // isBook is checked after isEBook, so when both are true the product id replaces the ebook
        // id. When neither is true, bookId stays null and no request is sent.
        if (this.product.isEBook) {
            bookId = this.product.mProduct.ebook_pid;
        }
        if (this.product.isBook) {
            bookId = this.product.mProduct.id;
        }
        if (!StringUtils.isEmpty(bookId)) {
            DigitalReadAuthRequest eBookResponse = new DigitalReadAuthRequest(getContext(), bookId);
            eBookResponse.setShowLoading(false);
            eBookResponse.setShowToast(false);
            eBookResponse.asyncJsonRequest(new EBookCallback(this, eBookResponse));
        }
    }

    public final void loadServiceInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18849, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Requests the server time. Its result goes to CountDownCallback.
        ServerTimeRequest serverTimeRequest = new ServerTimeRequest(getContext());
        serverTimeRequest.setShowLoading(false);
        serverTimeRequest.setShowToast(false);
        serverTimeRequest.asyncJsonRequest(new CountDownCallback(this));
    }

    public final void recordItemPageView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18850, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Reports a page view for the product's pid under a fixed page name.
        new ReportUploader(getContext(), "droid_ItemdetailPage", this.product.pid).send();
    }

    public final void loadSimilarProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18852, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // An empty or "0" main product id falls back to the product's own id. For example, main
        // "0" with id "123" gives "123".
        String mainProductId = (TextUtils.isEmpty(this.product.mProduct.main_product_id) || "0".equals(this.product.mProduct.main_product_id)) ? this.product.mProduct.id : this.product.mProduct.main_product_id;
        String productId = this.product.mProduct.id;
        ProductQuestionRequest productQuestionRequest = new ProductQuestionRequest(getContext(), productId, mainProductId);
        productQuestionRequest.setShowToast(false);
        productQuestionRequest.setShowLoading(false);
        productQuestionRequest.asyncJsonRequest(new QuestionCallback(this, productQuestionRequest));
    }

    public final void loadCouponDetails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18853, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // The coupons are read from the host's MagicProduct rather than from this.product. Nothing
        // is sent unless its price floor has at least one coupon.
        MagicProduct magicProduct = this.presenter.getMagicProduct();
        if (magicProduct != null && magicProduct.priceFloor != null) {
            List<MyCoupon> list = magicProduct.priceFloor.coupons;
            if (list != null && !list.isEmpty()) {
                // Serial numbers are joined with a trailing comma each; for example, coupons A and
                // B give "A,B,".
                StringBuilder stringBuilder = new StringBuilder();
                for (MyCoupon myCoupon : list) {
                    stringBuilder.append(myCoupon.activitySerialNum);
                    stringBuilder.append(",");
                }
                CouponRequest couponRequest = new CouponRequest(getContext(), stringBuilder.toString());
                couponRequest.enableCouponGateway();
                couponRequest.setShowLoading(false);
                couponRequest.setShowToast(false);
                // The callback receives the MagicProduct and the same list the serial numbers were
                // taken from.
                couponRequest.asyncJsonRequest(new PriceCallback(this, couponRequest, magicProduct, list));
            }
        }
    }

    public final void loadProductService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18855, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        String productId = this.product.mProduct.id;
        // Requests the topic floor for the product id.
        TopicFloorRequest topicFloorRequest = new TopicFloorRequest(getContext(), productId);
        topicFloorRequest.setShowToast(false);
        topicFloorRequest.setShowLoading(false);
        topicFloorRequest.asyncJsonRequest(new TopicCallback(this, topicFloorRequest));
    }

    public final void loadProductBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18856, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        GroupProductRequest groupProductRequest = new GroupProductRequest(getContext());
        // The request is keyed by getSkuId, so a selected variant is used in place of the base
        // product.
        groupProductRequest.setProductId(getSkuId());
        groupProductRequest.setShowLoading(false);
        groupProductRequest.asyncJsonRequest(new ModelCallback(this, groupProductRequest));
    }

    public final void loadProductMatch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18857, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // This reads the host's product rather than this.product. An empty or "0" main id falls
        // back to the product's id, but the second argument is the raw main_product_id. For
        // example, main "0" and id "123" give ("123", "0", category_path).
        String mainProductId = (TextUtils.isEmpty(this.presenter.getProduct().main_product_id) || "0".equals(this.presenter.getProduct().main_product_id)) ? this.presenter.getProduct().id : this.presenter.getProduct().main_product_id;
        CommentQuickLabelSimpleRequest commentQuickLabelSimpleRequest = new CommentQuickLabelSimpleRequest(getContext());
        commentQuickLabelSimpleRequest.setParams(mainProductId, this.presenter.getProduct().main_product_id, this.presenter.getProduct().category_path);
        commentQuickLabelSimpleRequest.setSourcePage("1");
        commentQuickLabelSimpleRequest.setShowToast(false);
        commentQuickLabelSimpleRequest.setShowLoading(false);
        commentQuickLabelSimpleRequest.asyncJsonRequest(new ProductCallback(this, commentQuickLabelSimpleRequest));
    }

    private String getSkuId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18858, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the selected variant's itemId, or the product id when no variant is selected.
        return this.presenter.getProduct().colorSizeItem == null ? this.presenter.getProduct().id : this.presenter.getProduct().colorSizeItem.itemId;
    }

    public final void loadShopSummary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18859, new Class[0], void.class).isSupported) {
            return;
        }
        // Only a null shop id skips the request; an empty string is still sent. This method does
        // not call isViewInvalid.
        String shopId = this.presenter.getProduct().shop_id;
        if (shopId != null) {
            ShopTemplateCheckRequest shopTemplateCheckRequest = new ShopTemplateCheckRequest(getContext());
            shopTemplateCheckRequest.setShowLoading(false);
            shopTemplateCheckRequest.setShowToast(false);
            shopTemplateCheckRequest.setShopId(shopId);
            shopTemplateCheckRequest.asyncJsonRequest(new GroupBuyCallback(this, shopTemplateCheckRequest));
        }
    }

    public final void loadProductLabels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18860, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        String productId = this.product.mProduct.id;
        // Requests live data for the product id. The result goes to LinkCallback.
        ProductLiveRequest productLiveRequest = new ProductLiveRequest(getContext(), productId);
        productLiveRequest.setShowToast(false);
        productLiveRequest.setShowLoading(false);
        productLiveRequest.asyncJsonRequest(new LinkCallback(this, productLiveRequest));
    }

    public final void loadPromotionRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18861, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Returns without a request unless the add-cart layer is currently shown.
        if (!getDetailView().isAddCartLayerShown()) {
            return;
        }
        String productId = this.product.mProduct.id;
        PopupRecommendRequest popupRecommendRequest = new PopupRecommendRequest(getContext(), productId);
        popupRecommendRequest.setShowToast(false);
        popupRecommendRequest.setShowLoading(false);
        popupRecommendRequest.asyncJsonRequest(new RecommendCallback(this, popupRecommendRequest));
    }

    public final void loadOtherSellers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18862, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends only when the view is valid and the product is flagged isOther, using the product
        // id, shop id and category path.
        if (!isViewInvalid() && this.product.isOther) {
            String productId = this.product.mProduct.id;
            String shopId = this.product.mProduct.shop_id;
            String categoryPath = this.product.mProduct.category_path;
            GroupBannerRequest groupBannerRequest = new GroupBannerRequest(getContext(), productId, shopId, categoryPath);
            groupBannerRequest.setShowToast(false);
            groupBannerRequest.setShowLoading(false);
            groupBannerRequest.asyncJsonRequest(new StoreBannerCallback(this, groupBannerRequest));
        }
    }

    public final void loadBoxRotation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18863, new Class[0], void.class).isSupported) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        // Requests search words for the fixed key "boxrotation".
        SearchWordRequest searchWordRequest = new SearchWordRequest(this.presenter.getContext(), "boxrotation");
        searchWordRequest.setShowToast(false);
        searchWordRequest.setShowLoading(false);
        searchWordRequest.asyncJsonRequest(new SearchHintCallback(this, searchWordRequest));
    }

    public final void loadProductTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18864, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends without checking isViewInvalid. The digest floor is requested by product id.
        BookDigestFloorRequest bookDigestFloorRequest = new BookDigestFloorRequest(this.presenter.getContext(), this.product.mProduct.id);
        bookDigestFloorRequest.setShowLoading(false);
        bookDigestFloorRequest.setShowToast(false);
        bookDigestFloorRequest.asyncJsonRequest(new DigestCallback(this, bookDigestFloorRequest));
    }

    public final void loadConnectRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18865, new Class[0], void.class).isSupported) {
            return;
        }
        // Requires a valid view and a loaded mProduct. This request shows a loading indicator, and
        // its response is handled in handleConnectRecommend.
        if (!isViewInvalid() && this.product.mProduct != null) {
            ProductFeedRequest productFeedRequest = new ProductFeedRequest(this.presenter.getContext(), this.product.mProduct.id);
            productFeedRequest.setShowLoading(true);
            productFeedRequest.setShowToast(false);
            productFeedRequest.asyncJsonRequest(() -> handleConnectRecommend(productFeedRequest));
        }
    }

    private void handleConnectRecommend(ProductFeedRequest productFeedRequest) {
        if (PatchProxy.proxy(new Object[]{productFeedRequest}, this, changeQuickRedirect, false, 18870, new Class[]{ProductFeedRequest.class}, void.class).isSupported) {
            return;
        }
        // Returns when the presenter is gone by the time the response arrives.
        if (this.presenter == null) {
            return;
        }
        // Continues only when the response checks out, a detail view exists and the item list is
        // non-empty.
        if (productFeedRequest.checkResponse() && getDetailView() != null) {
            List<ConnectRecommendItem> items = productFeedRequest.recommendItems;
            if (!ListUtils.isEmpty(items)) {
                // The model under key 69 is used only when it is a ConnectRecommendBookFloor; any
                // other model is ignored.
                MagicModel model = this.presenter.getModel(69);
                if (model instanceof ConnectRecommendBookFloor) {
                    ConnectRecommendBookFloor connectRecommendBookFloor = (ConnectRecommendBookFloor) model;
                    if (connectRecommendBookFloor != null) {
                        connectRecommendBookFloor.comment_list = items;
                        connectRecommendBookFloor.title = productFeedRequest.floorName;
                        // An empty list hides the floor and resets the selection to tab 0 at the
                        // current index. A non-empty list binds the floor so it is shown.
                        if (ListUtils.isEmpty(connectRecommendBookFloor.comment_list)) {
                            getDetailView().hideFloor(connectRecommendBookFloor);
                            this.presenter.updateSelection(0, this.presenter.getCurrentIndex());
                            return;
                        }
                        getDetailView().bindFloor(connectRecommendBookFloor);
                    }
                }
            }
        }
    }

    public final void loadBookDigest(BookDigestModel bookDigestModel) {
        if (PatchProxy.proxy(new Object[]{bookDigestModel}, this, changeQuickRedirect, false, 18866, new Class[]{BookDigestModel.class}, void.class).isSupported) {
            return;
        }
        // Marks a digest helpful by its product id and digest id. The model is passed to the
        // callback along with the request.
        DigestHelpfulRequest digestHelpfulRequest = new DigestHelpfulRequest(this.presenter.getContext(), bookDigestModel.productId, bookDigestModel.digestId);
        digestHelpfulRequest.setShowLoading(true);
        digestHelpfulRequest.setShowToast(false);
        digestHelpfulRequest.asyncJsonRequest(new LikeCallback(this, bookDigestModel, digestHelpfulRequest));
    }

    public final void loadProductExtraInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18867, new Class[0], void.class).isSupported) {
            return;
        }
        // Requests rank data for the product id. This method does not call isViewInvalid.
        ProductRankRequest productRankRequest = new ProductRankRequest(this.presenter.getContext());
        productRankRequest.setShowLoading(false);
        productRankRequest.setShowToast(false);
        productRankRequest.setProductId(this.product.mProduct.id);
        productRankRequest.asyncJsonRequest(new BangFloorCallback(this, productRankRequest));
    }

    final boolean isViewInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18868, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The checks run in this order because each later one calls into the presenter, which must
        // not be null. The view is invalid when the presenter or its context is missing, the
        // activity is finishing, or there is no detail view.
        if (this.presenter == null) {
            return true;
        }
        if (this.presenter.getContext() == null) {
            return true;
        }
        if ((this.presenter.getContext() instanceof Activity) && ((Activity) this.presenter.getContext()).isFinishing()) {
            return true;
        }
        return this.presenter.getDetailView() == null;
    }

    @Override
    public final void clear() {
        // Unless a patch handles the call, clearing is delegated entirely to the base class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18869, new Class[0], void.class).isSupported) {
            return;
        }
        super.clear();
    }
}
