/*
 * Turns clicks on the product page's views into navigation, cart and checkout actions, wishlist
 * and favorite updates, group-buy orders and tracking events, and also answers the
 * MagicProductCallback calls. onClick first drops the click if the patch redirect handles it, if
 * it comes within 500 ms of the last accepted click, or if the page data is gone. It then reads an
 * Integer event code from the view's primary tag and dispatches on it. ImageViews and views
 * without an Integer primary tag are dispatched instead from the R.id.tag_magic_img_carry tag in
 * handleImageTag. Payload objects travel on the same view under the Integer.MAX_VALUE and
 * Integer.MIN_VALUE tag keys. All state is the presenter, the context taken from it and
 * lastClickTime, and release() clears the first two.
 */
package com.dangdang.buy2.magicproduct.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.c.CheckoutParams;
import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityBabyInBook;
import com.dangdang.buy2.activities.ActivityH5Reader;
import com.dangdang.buy2.activities.GiftsAndExtraBuyActivity;
import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.im.ui.model2.IMCardModel;
import com.dangdang.buy2.magicproduct.detail.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.detail.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.AuthorItem;
import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.buy2.magicproduct.model.BannerItem2;
import com.dangdang.buy2.magicproduct.model.BannerModel;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.buy2.magicproduct.model.BrandInfo;
import com.dangdang.buy2.magicproduct.model.DiscoveryFloor;
import com.dangdang.buy2.magicproduct.model.EntryGroup;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductHeaderInfo;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.buy2.magicproduct.model.PromoModel;
import com.dangdang.buy2.magicproduct.model.StateController;
import com.dangdang.buy2.magicproduct.track.MagicTabTitles;
import com.dangdang.buy2.model.ProductScore;
import com.dangdang.buy2.product.activity.ActivityBookHotProduct;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.CheckoutUrlConverter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ProductItem;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the page's views, as the MagicProductCallback the page calls
 * directly (onClear, onLoad, onToggle, onRefresh, onHide, onShow, onSelect) and as a Releasable
 * that drops its presenter and context.
 */
@NBSInstrumented
public final class ProductClickHandler implements View.OnClickListener, MagicProductCallback, Releasable {
    /**
     * Passed to every PatchProxy.proxy call. When the proxy reports a call as supported, the
     * method returns the proxy's result and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time in milliseconds of the last click that isQuickClick accepted. Rejected clicks leave it
     * unchanged, so the 500 ms window is always measured from an accepted click.
     */
    private long lastClickTime;
    /**
     * Every route and startActivity call uses this. isWrongDataState casts it to Activity and
     * onSelect casts it to NormalActivity, so it must be an activity of those types.
     */
    private Context context;

    /**
     * Source of the price model, product, page view and two components: index 0 is cast to
     * ProductDetailPresenter and index 1 to MagicProductPresenter. It is package-visible because
     * the static openCommentEdit reads it.
     */
    MagicProductView presenter;

    /**
     * The context is read only once, here. Later clicks keep using it until release() clears it.
     */
    public ProductClickHandler(MagicProductView presenter) {
        this.presenter = presenter;
        context = presenter.getContext();
    }

    @Override
    public final void onClick(View v) {
        // Every return path below calls onClickEventExit, which pairs it with this enter call. A
        // new early return has to do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16058, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The debounce runs before the data checks. Even so, only a click that passes it updates
        // lastClickTime.
        if (isQuickClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The rest of onClick calls getProduct() and presenter.getPageView() without null checks.
        // It can do that because this check has already rejected a null product, a null page view
        // and a finishing activity.
        if (isWrongDataState()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Object tag;
        // An ImageView always goes to handleImageTag, even when it has a primary tag, because
        // image event codes live under R.id.tag_magic_img_carry.
        if (v.getTag() != null && !(v instanceof ImageView)) {
            tag = v.getTag();
        } else {
            handleImageTag(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }


        if (tag == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A primary tag that holds a model object rather than a code falls back to the image-carry
        // tag. That way such a view can still fire an event.
        if (!(tag instanceof Integer)) {
            handleImageTag(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Integer event = (Integer) tag;
        // showType is written before the switch. A code that no case handles therefore still
        // replaces the stored showType.
        presenter.getPriceModel().showType = event;
        switch (event) {
            case 1:
                // The state controller is put in mode 1 before tab 1 is selected. Case 39 uses the
                // same order with tab 8.
                presenter.getPriceModel().stateController.applyMode(1,
                        presenter.getPriceModel(), presenter.getPriceModel().bottomBar);
                presenter.selectTab(1);
                break;
            case 2:
                // The long-comment link opens the comments page with true. Cases 62 and 63 open it
                // with false and differ only in their tracking label.
                trackEvent(4028, "floor=长评更多");
                presenter.getPageView().openComments(true);
                break;
            case 3:
                trackEvent(4028, "floor=底部按钮更多");
                presenter.getPageView().switchPage(2);
                break;
            case 4:
            case 64:
            case 69:
                // Codes 4, 64, 69 and 94 all open the same feed URL. The code itself is passed to
                // MagicTabTitles.feedParams, so the tracking info is all that tells them apart.
                openUrlWithFloor("faxianfeed://", MagicTabTitles.feedParams(event.intValue()));
                break;
            case 5:
                openTab(joinStrings("spulist://", "pid=", getProduct().spuId));
                break;
            case 6:
                openHotProductRank(v);
                break;
            case 7:
                // Children's books get a fixed ranking URL. Every other product has its
                // book_bang_rank.catPath and secondName formatted into the general ranking URL.
                if (presenter.getPriceModel().isChildrenBook) {
                    openUrlWithFloor("childrenbang://cat_path=01.41.00.00.00.00&bang_name=tongshu&bang_name_text=童书畅销榜&cat_path_text=总榜&time_region_text=近7天",
                            "floor=查看更多榜单");
                    break;
                }
                openUrlWithFloor(String.format("bookbang://cat_path=%s&bang_name=newhotsell&bang_name_text=图书畅销榜&cat_path_text=%s&time_region_text=近7天",
                        getProduct().book_bang_rank.catPath, getProduct().secondName),
                        "floor=查看更多榜单");
                break;
            case 8:
                // Cases 8 and 85 open the same category URL and differ only in the abtest value, 0
                // or 1. The same split pairs 12 with 84, 54 with 86, 19 with 82 and 20 with 83.
                openUrlWithFloor(String.format("category://cid=%s&category_name=%s", getProduct().category_path, getProduct().path_name),
                        "abtest=0");
                break;
            case 11:
                presenter.selectTab(0);
                break;
            case 12:
                openBookInfo(v);
                break;
            case 13:
                presenter.getPageView().showShare("type=邀请好友");
                break;
            case 15:
                openBabyInBook();
                break;
            case 16:
                openTab("product://pid=" + getProduct().pod_product_id);
                break;
            case 17:
                trackEvent(6423, "tab=到货通知");
                // The arrival-notice request is logged first and then handed to onRefresh, which
                // also handles the login check.
                onRefresh();
                break;
            case 19:
                onAuthorClick(v);
                break;
            case 20:
                onPublisherClick(v);
                break;
            case 21:
                onPromoClick(v);
                break;
            case 22:
                // When the user is logged out, checkLogin has already routed to login. The case
                // returns without selecting the tab, and it must still pair the instrumentation
                // exit.
                if (!checkLogin()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                presenter.selectTab(5);
                break;
            case 23:
                presenter.selectTab(7);
                break;
            case 24:
                presenter.selectTab(2);
                break;
            case 25:
                // The empty parameter goes through onSelect, so a certification check runs before
                // the action.
                this.onSelect("");
                break;
            case 27:
                onProductClick(v);
                break;
            case 28:
                // Cases 28 and 41 open the same review detail. The second sets toreply=1.
                openReviewDetail(v, false);
                break;
            case 29:
                presenter.selectTab(3);
                break;
            case 30:
                trackEventById(7017);
                openTab(getProduct().app_shop_url);
                break;
            case 31:
                trackEventById(4032);
                // Toggles the wishlist state after logging the click. See onHide.
                onHide();
                break;
            case 32:
                openTab("cart://");
                break;
            case 33:
                onAddCartClick(v);
                break;
            case 34:
                onBuyNowClick(v);
                break;
            case 35:
                openEbookReader();
                break;
            case 36:
                openFreeReading();
                break;
            case 37:
                // The same gifts page serves both modes. The flag becomes the isZenpin extra: true
                // for code 37, false for code 38.
                openGifts(true);
                break;
            case 38:
                openGifts(false);
                break;
            case 39:
                presenter.getPriceModel().stateController.applyMode(1,
                        presenter.getPriceModel(), presenter.getPriceModel().bottomBar);
                presenter.selectTab(8);
                break;
            case 40:
                onCommentLike(v);
                break;
            case 41:
                openReviewDetail(v, true);
                break;
            case 42:
                openCommunity(v);
                break;
            case 43:
                this.onShow();
                break;
            case 44:
                onFavoriteProduct(v);
                break;
            case 46:
                presenter.selectTab(9);
                break;
            case 47:
                // Click-path checkout passes true. The image-tag path for the same code 47 passes
                // false.
                startCheckoutPage(true);
                break;
            case 48:
                openPriceInfoLink();
                break;
            case 50:
                addToCart(true);
                break;
            case 51:
                addToCart(false);
                break;
            case 52:
                // Codes 52 and 53 behave identically and start buy-now after a login check.
                requestServiceConfirm();
                break;
            case 53:
                requestServiceConfirm();
                break;
            case 54:
                openSeriesInfo(v);
                break;
            case 55:
                openTab("shop_category://shop_id=" + getProduct().shop_id);
                break;
            case 57:
                onDiscoveryClick(v);
                break;
            case 58:
                onVirtualSpuClick(v);
                break;
            case 61:
                onEbookPriceClick(v);
                break;
            case 62:
                trackEvent(4028, "floor=图书短评更多");
                presenter.getPageView().openComments(false);
                break;
            case 63:
                trackEvent(4028, "floor=服百短评更多");
                presenter.getPageView().openComments(false);
                break;
            case 65:
                onBrandClick(v);
                break;
            case 66:
                resetDetailFloors();
                break;
            case 67:
                presenter.selectTab(4);
                break;
            case 68:
                trackEvent(4028, "floor=评论标题");
                presenter.getPageView().switchPage(2);
                break;
            case 70:
                onActivityClick(v);
                break;
            case 71:
                onTaggedLinkClick(v);
                break;
            case 72:
                openSecondEntry();
                break;
            case 73:
                onTagClick(v, true);
                break;
            case 74:
                presenter.getPageView().switchPage(3);
                break;
            case 75:
                openTab("pintuanlist://");
                break;
            case 76:
                onEntryClick(v);
                break;
            case 77:
                onTagClick(v, false);
                break;
            case 78:
                // headerInfo may be absent, in which case the code does nothing.
                if (presenter.getPriceModel().headerInfo != null) {
                    openTab(presenter.getPriceModel().headerInfo.linkUrl);
                }
                break;
            case 79:
                onLoad();
                break;
            case 80:
                onCommentLabelClick(v);
                break;
            case 81:
                onQuestionClick(v);
                break;
            case 82:
                onAuthorItemClick(v);
                break;
            case 83:
                searchByPublisher(getProduct().publisher, "floor=publish#abtest=1");
                break;
            case 84:
                if (presenter.getPriceModel().bookInfo != null) {
                    openUrlWithFloor(presenter.getPriceModel().bookInfo.linkUrl, "floor=bookinfo#abtest=1");
                }
                break;
            case 85:
                openUrlWithFloor(String.format("category://cid=%s&category_name=%s", getProduct().category_path, getProduct().path_name),
                        "abtest=1");
                break;
            case 86:
                if (presenter.getPriceModel().seriesInfo != null) {
                    openUrlWithFloor(presenter.getPriceModel().seriesInfo.linkUrl, "abtest=1");
                }
                break;
            case 87:
                presenter.selectTab(10);
                break;
            case 88:
                presenter.selectTab(11);
                break;
            case 89:
                if (!checkLogin()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                onClear();
                break;
            case 92:
                // The product URL is built with the first small image, or "" when the list is null
                // or empty.
                UrlDispatcher.getInstance().route(context,
                        DeepLinkUrls.productUrl(getProduct().id, getProduct().name,
                                getProduct().smallImages != null && getProduct().smallImages.size() != 0 ? getProduct().smallImages.get(0) : "",
                                getProduct().price_1, "")).start();
                break;
            case 93:
                UrlDispatcher.getInstance().route(context, DeepLinkUrls.ebookUrl(getProduct().ebook_pid)).start();
                break;
            case 94:
                openUrlWithFloor("faxianfeed://", MagicTabTitles.feedParams(event.intValue()));
                break;
            case 95:
                presenter.selectTab(12);
                break;
            case 96:
                handleAuthorCardMore();
                break;
            case 97:
                presenter.selectTab(15);
                break;
            case 99:
                presenter.selectTab(16);
                break;
            case 100:
                handleTabGetCoupons();
                break;
            default:
                break;
        }
        // Reached after every handled or unhandled code. The only exceptions are the login early
        // returns in cases 22 and 89.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void onClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Item 2 is cast to ProductPriceModel. A missing item ends the call quietly.
        ProductPriceModel priceModel = (ProductPriceModel) presenter.getItemAt(2);
        if (priceModel == null) {
            return;
        }
        Double priceDouble = NumberParser.toDouble(priceModel.price);
        priceDouble = (CommonUtils.isEmptyString(priceModel.vipPrice) ? priceDouble : Double.valueOf(Math.min(NumberParser.toDouble(priceModel.price), NumberParser.toDouble(priceModel.vipPrice))));
        String url = "pricereductionnotification://productId=%s&salePrice=%s";
        // A selected color/size item takes priority over the base product id. onToggle, onRefresh
        // and addToCart follow the same rule.
        String productId = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;
        String price = new DecimalFormat("0.00").format(priceDouble);
        url = String.format(url, productId, price);
        openUrlForResult(url, 1000);
    }

    @Override
    public final void onLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A logged-out user is sent to login here, before the state controller is read.
        if (!(checkLogin())) return;
        StateController stateController = presenter.getPriceModel().stateController;
        if (stateController == null) {
            return;
        }
        boolean isGroup = stateController.mode == 4;
        onToggle(isGroup);
    }

    /**
     * Group-buy button handler for code 73 (join, isYaoqing true) and code 77 (open). A
     * carry-flagged view goes straight to checkout. A product with color/size options first
     * switches the bottom bar into selection mode. Otherwise login is checked and then onToggle
     * runs.
     */
    private void onTagClick(final View v, boolean isYaoqing) {
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(isYaoqing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16065, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isYaoqing && v.getTag(Integer.MAX_VALUE) != null) {
            // When joining, the view's BannerItem2 id is stored in headerInfo.publisher, which
            // onToggle later sends as pin_tuan_id. headerInfo must be non-null at this point.
            BannerItem2 bannerItem = (BannerItem2) v.getTag(Integer.MAX_VALUE);
            if (bannerItem == null) {
                return;
            }
            presenter.getPriceModel().headerInfo.publisher = bannerItem.id;
        }
        if (isCarryFlagSet(v)) {
            onToggle(isYaoqing);
            return;
        }
        // When options must be chosen, this consumes the click and no order starts yet.
        if (handleOrderType(presenter.getPriceModel(), isYaoqing)) return;
        if (!checkLogin()) return;
        onToggle(isYaoqing);
    }

    @Override
    public final void onToggle(boolean isYaoqing) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isYaoqing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16066, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!checkLogin()) return;
        ProductHeaderInfo headerInfo = presenter.getPriceModel().headerInfo;
        presenter.getProduct();
        if (presenter.getScrollOffset() != 2 || headerInfo == null) {
            return;
        }
        String pop = isYaoqing ? "floor=参团" : "floor=开团";
        // The click is logged under the join or open label before any order data is built.
        DebugLog.logEventDetailed(presenter.getContext(), 1010, 4804, "", "", 0, pop);
        String address = headerInfo.publisher;

        String itemId = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;

        // Legacy query string. For example, author "A7" and itemId "100" give
        // "immediately_buy=1&checkout_type=15&pin_tuan_activity_id=A7&product_id=100&products_id_count=100.1".
        // "&pin_tuan_id=" plus the value is appended only when publisher is non-empty.
        StringBuilder builder = new StringBuilder(String.format("immediately_buy=1&checkout_type=15&pin_tuan_activity_id=%s&product_id=%s&products_id_count=%s.1", headerInfo.author, itemId, itemId));
        if (!CommonUtils.isEmptyString(address)) {
            builder.append("&pin_tuan_id=");
            builder.append(address);
        }

        // New checkout gets the same activity id and optional group id as a map under
        // NEW_CHECKOUT_PARAMS_KEY_DATA. The builder above is used only in the else branch.
        if (CheckoutUrlConverter.isNewCheckoutEnabled(context)) {
            HashMap<String, String> params = CheckoutParams.singleItemParams(itemId, "15");
            params.put("pin_tuan_activity_id", headerInfo.author);
            if (!CommonUtils.isEmptyString(address)) {
                params.put("pin_tuan_id", address);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
            UrlDispatcher.getInstance().route(context, "newcheckout://")
                    .withExtras(bundle)
                    .withTrackInfo(pop)
                    .start();
        } else {
            Intent intent = new Intent(context, SettleH5Activity.class);
            intent.putExtra("auction_pay", builder.toString());
            context.startActivity(intent);
        }
    }

    /**
     * Returns true when the product has color/size options. In that case it has already set state
     * mode 4 (join) or 2 (open) and shown tab 1, so the caller must stop.
     */
    private boolean handleOrderType(MagicProduct priceModel, boolean isYaoqing) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priceModel, Byte.valueOf(isYaoqing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16067, new Class[]{MagicProduct.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (priceModel.hasColorSize()) {
            presenter.getPriceModel().stateController.applyMode(isYaoqing ? 4 : 2,
                    priceModel, priceModel.bottomBar);
            presenter.selectTab(1);
            return true;
        }
        return false;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!(checkLogin())) return;

        String itemId = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;

        String arraygrivalUrl = "productarrivenotify://product_id=%s&shop_id=%s";
        arraygrivalUrl = String.format(arraygrivalUrl, itemId, presenter.getPriceModel().product.shop_id);
        openUrlForResult(arraygrivalUrl, 20000);
    }

    /**
     * Buy-now without option selection. Logged-out users are routed to login and nothing is
     * bought.
     */
    private void requestServiceConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!(checkLogin())) return;
        getDetailPresenter().buyNow();
    }

    /**
     * Adds the current item to the cart through component 1. There is no login check here. The
     * page view is told first, and the event is logged with the item id before addCart runs.
     */
    private void addToCart(boolean isZengPin) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isZengPin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16085, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        String itemId = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;
        presenter.getPageView().onAddCartClicked();

        trackEvent(4031, "itemid=" + itemId);
        AppLogger.onEvent("addcart");
        getDetailPresenter().addCart();
    }

    @Override
    public final void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!(checkLogin())) return;
        if (getProduct().in_wishlist) {
            getDetailPresenter().updateWishlist(false);
        } else {
            getDetailPresenter().updateWishlist(true);
            presenter.getPageView().onWishlistAdded();
        }
    }

    /**
     * Runs three calls on component 0, in this order: bind the SKU floor with the flag, load, then
     * bind the login floor with component 1.
     */
    private void startCheckoutPage(boolean isPurchaseOrRegiment) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isPurchaseOrRegiment ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16088, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailPresenter component = (ProductDetailPresenter) presenter.getComponentAt(0);
        component.bindSkuFloor(isPurchaseOrRegiment);
        component.loadFloor_p();
        component.bindLoginFloor(getDetailPresenter());
    }

    @Override
    public final void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (presenter.getPriceModel().scrollPosition) {
            case 1:
                trackEvent(6741, MagicTabTitles.imParams(presenter.getPageView().getCurrentPage()));
                sendImCard();
                break;
            case 2:
                trackEvent(6741, MagicTabTitles.imParams(presenter.getPageView().getCurrentPage()));
                sendImCard();
                break;
            case 3:
                trackEvent(6741, MagicTabTitles.imParams(presenter.getPageView().getCurrentPage()));
                sendImCard();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the IM URL with the product title and shop ids. A URL-encoded JSON card is appended as
     * the data parameter. The card carries the title as id, the name, the first small image (or
     * "") and the price from item 2 (or "").
     */
    private void sendImCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String url = "ddim://&source_page=product&source_content=%s&shop_id=%s&shop_type=%s&dd_shop_id=%s";
        url = String.format(url,
                presenter.getPriceModel().title,
                presenter.getProduct().shop_id,
                presenter.getProduct().shop_type,
                presenter.getProduct().dd_shop_id);
        String iconUrl = "";
        String iconUrl1 = "";

        if (presenter.getPriceModel().product.smallImages != null && !presenter.getPriceModel().product.smallImages.isEmpty()) {
            iconUrl = presenter.getPriceModel().product.smallImages.get(0);
            iconUrl1 = iconUrl;
        }
        String price = "";
        if (presenter.getItemAt(2) != null)
            price = ((ProductPriceModel) presenter.getItemAt(2)).price;
        IMCardModel imCardModel = new IMCardModel();
        imCardModel.id = presenter.getPriceModel().title;
        imCardModel.name = presenter.getPriceModel().product.name;
        imCardModel.picurl = iconUrl1;
        imCardModel.price = price;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch does not fire in
            // practice.
            url += "&data=" + URLEncoder.encode(NBSGsonInstrumentation.toJson(new Gson(), imCardModel), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        openTab(url);
    }

    /**
     * Used by both the click path and the image path for code 44. The product comes from the
     * MIN_VALUE tag, so a view without it is ignored.
     */
    private void onFavoriteProduct(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16093, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo productInfo = (BaseProductInfo) v.getTag(Integer.MIN_VALUE);
        if (productInfo == null) {
            return;
        }
        DebugLog.logEventDetailed(context, 1010, 6821, "", "", 0, "pid=" + productInfo.id + MagicTabTitles.floorParams(29));
        getDetailPresenter().favoriteProduct(productInfo.id, true);
    }

    private void openCommunity(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16094, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The comment object travels under the MIN_VALUE tag, and its cust_id fills the URL.
        ProductComment comment = (ProductComment) v.getTag(Integer.MIN_VALUE);
        if (comment == null) return;
        //打开个人主页
        String link = "mycommunity://cust_id=%s";
        link = String.format(link, comment.cust_id);
        openTab(link);
    }

    private void openGifts(boolean zengPin) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(zengPin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16096, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getProduct();
        trackEvent(6849, MagicTabTitles.giftParams(zengPin));

        // The page bundle from CommonUtils is extended with the serialized product, a fixed
        // gift_from_cart=false and the gift-or-extra-buy flag.
        Intent intent = new Intent(context, GiftsAndExtraBuyActivity.class);
        Bundle infoBundle = CommonUtils.buildPageBundle(context);
        infoBundle.putSerializable("product", presenter.getProduct());
        infoBundle.putBoolean("gift_from_cart", false);
        infoBundle.putBoolean("isZenpin", zengPin);
        intent.putExtras(infoBundle);
        context.startActivity(intent);
    }

    @Override
    public final void onSelect(String param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 16112, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CertificationChecker.checkCertification((NormalActivity) context,
                new ItemClickAction(this, param));
    }

    /**
     * Static and package-visible, so it takes the handler explicitly. It runs only when no patch
     * redirect handles it and a product exists. shortPage is 1 when the score has short content
     * but no long content: for example, content "good" and an empty long_content give 1. Otherwise
     * it is 0.
     */
    static void openCommentEdit(ProductClickHandler handler, String logParams) {
        if (!PatchProxy.proxy(new Object[]{logParams}, handler, changeQuickRedirect, false, 16113, new Class[]{String.class}, Void.TYPE).isSupported
                && handler.getProduct() != null) {
            handler.trackEvent(7018, logParams);
            ProductScore score = handler.presenter.getPriceModel().productScore;
            int shortPage = score != null && !TextUtils.isEmpty(score.content) && TextUtils.isEmpty(score.long_content) ? 1 : 0;
            handler.openTab(handler.joinStrings("bookcommentedit://", "product_id=", handler.getProduct().id,
                    "&main_product_id=", handler.getProduct().main_product_id, "&commentid=", "&longcommentid=",
                    "&isshortorlongpage=".concat(String.valueOf(shortPage))));
        }
    }

    /**
     * 若未登录，先转入登录界面.
     *
     * @return 是否登录
     */
    private boolean checkLogin() {
        // A false result means login has already been started, with request code 16, and the
        // caller must abandon its action.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16128, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!AppPreferences.isUserLoggedIn(presenter.getContext())) {
            gotoLogin();
            return false;
        }
        return true;
    }

    private void gotoLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // skipBind=true and request code 16 go with every login this handler starts.
        Bundle bundle = new Bundle();
        bundle.putBoolean("skipBind", true);
        UrlDispatcher.getInstance().route(context, "login://").withExtras(bundle).withRequestCode(16).start();
    }

    /**
     * Same shape as handleOrderType, but with mode 3 when the flag is true and 2 when it is false.
     * onAddCartClick passes true and onBuyNowClick passes false.
     */
    private boolean handleOrderTypeAlt(MagicProduct priceModel, boolean buyNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priceModel, Byte.valueOf(buyNow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16101, new Class[]{MagicProduct.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (priceModel.hasColorSize()) {
            presenter.getPriceModel().stateController.applyMode(buyNow ? 3 : 2,
                    priceModel, priceModel.bottomBar);
            presenter.selectTab(1);
            return true;
        }
        return false;
    }

    /**
     * True only when R.id.tag_magic_dialog_carry holds the Integer 1. A missing tag, another
     * number or another type all give false, and callers then take the option-selection path.
     */
    private boolean isCarryFlagSet(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16102, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (v.getTag(R.id.tag_magic_dialog_carry) == null) {
            return false;
        }

        Object carryTag = v.getTag(R.id.tag_magic_dialog_carry);
        if (carryTag instanceof Integer) {
            if ((Integer) carryTag == 1) {
                return true;
            }
        }
        return false;
    }

    private void openReviewDetail(View v, boolean toReply) {
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(toReply ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16104, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both the toreply and islong values are sent as "1" or "0". The comment must be present
        // under the MIN_VALUE tag.
        ProductComment comment = (ProductComment) v.getTag(Integer.MIN_VALUE);
        String link = "reviewdetail://pid=%s&mpid=%s&orderid=%s&cpath=%s&custid=%s&toreply=%s&islong=%s&commentid=%s";
        link = String.format(link, comment.product_id
                , comment.main_product_id, comment.order_id
                , comment.category_path, comment.cust_id
                , toReply ? "1" : "0"
                , comment.isLong ? "1" : "0", comment.comment_id);
        openTab(link);
        return;
    }

    /**
     * Second dispatcher, keyed by R.id.tag_magic_img_carry. It handles only the codes listed here;
     * every other code just records showType.
     */
    private void handleImageTag(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16107, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (v.getTag(R.id.tag_magic_img_carry) == null) return;
        Object tag = v.getTag(R.id.tag_magic_img_carry);
        if (!(tag instanceof Integer)) return;

        presenter.getPriceModel().showType = (Integer) tag;
        switch ((Integer) tag) {
            case 26:
                openBottomBanner(v);
                break;
            case 42:
                openCommunity(v);
                break;
            case 44:
                onFavoriteProduct(v);
                break;
            case 47:
                startCheckoutPage(false);
                break;
            case 56:
                trackEventById(4022);
                openAuthorImages(v);
                break;
            case 59:
            case 60:
                // Codes 59 and 60 open the zoom at the first image, while code 56 starts at the
                // banner's own index.
                openImageZoom(0);
                break;
            case 90: {
                // Codes 90 and 98 read a link string from the MAX_VALUE tag. An empty link ends
                // the click; otherwise they differ only in the floor label.
                String link = (String) v.getTag(Integer.MAX_VALUE);
                if (CommonUtils.isEmptyString(link)) {
                    return;
                }
                openUrlWithFloor(link, "floor=shopbanner");
            }
            break;
            case 91:
                trackEventById(7024);
                selectProductItem(v);
                break;
            case 98: {
                String link = (String) v.getTag(Integer.MAX_VALUE);
                if (CommonUtils.isEmptyString(link)) {
                    return;
                }
                openUrlWithFloor(link, "floor=storebanner");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Stores the tapped ProductItem as the product's colorSizeItem and then starts checkout. Any
     * exception, such as a tag that is not a ProductItem, is swallowed, and the selection is then
     * left unchanged.
     */
    private void selectProductItem(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16108, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ProductItem item = (ProductItem) v.getTag(Integer.MAX_VALUE);
            presenter.getProduct().colorSizeItem = item;

            startCheckoutPage(true);
        } catch (Exception e) {
        }
        return;
    }

    /**
     * Opens the zoom viewer at the banner's bannerCount index.
     */
    private void openAuthorImages(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16109, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BannerItem item = (BannerItem) v.getTag(Integer.MAX_VALUE);
        if (item == null) {
            return;
        }
        openImageZoom(item.bannerCount);
    }

    /**
     * Copies bigImages into a new ArrayList that goes in as the URLS extra, with POSITION as the
     * start index. The share option follows the scroll listener.
     */
    private void openImageZoom(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 16110, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.addAll(getProduct().bigImages);
        Intent intent = new Intent();
        intent.setClass(context, NewZoomImageActivity.class);
        intent.putExtra("URLS", arrayList);
        intent.putExtra("POSITION", position);
        intent.putExtra("review_info", true);
        intent.putExtra("is_from_product", true);
        intent.putExtra("product", getProduct());
        intent.putExtra("isShowShare", presenter.getScrollListener().isShareEnabled());
        context.startActivity(intent);
    }

    private void openBottomBanner(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16111, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BannerModel item = (BannerModel) v.getTag(Integer.MAX_VALUE);
        if (item == null) {
            return;
        }
        openUrlWithFloor(item.bannerLink, "floor=底部banner");
    }

    /**
     * Same search as searchByKeyword, except the term goes under "publisher" instead of "keyword".
     */
    private void searchByPublisher(String author, String floor) {
        if (PatchProxy.proxy(new Object[]{author, floor}, this, changeQuickRedirect, false, 16116, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        bundle.putString("publisher", author);
        bundle.putBoolean("is_prouduct_author_more", true);
        openSearch("search://", bundle, floor);
    }

    private void searchByKeyword(String keyword, String floor) {
        if (PatchProxy.proxy(new Object[]{keyword, floor}, this, changeQuickRedirect, false, 16118, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        bundle.putString("keyword", keyword);
        bundle.putBoolean("is_prouduct_author_more", true);
        openSearch("search://", bundle, floor);
    }

    private void openHotProductRank(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16103, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The track string joins the price model's sessionId, the floorParams for 25 and a fixed
        // ui_click suffix.
        trackEvent(4423, "request_id=" + presenter.getPriceModel().sessionId + MagicTabTitles.floorParams(25) + "#ui_click=more");
        Intent rankIntent = new Intent(context, ActivityBookHotProduct.class);
        rankIntent.putExtra("pid", getProduct().id);
        context.startActivity(rankIntent);
    }

    private void openBookInfo(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16076, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored unless the MAX_VALUE tag holds a ProductInfoFloor that has bookInfo. Code 84
        // opens the same kind of link from the price model, with abtest=1.
        ProductInfoFloor infoFloor = (ProductInfoFloor) v.getTag(Integer.MAX_VALUE);
        if (infoFloor != null && infoFloor.bookInfo != null) {
            openUrlWithFloor(infoFloor.bookInfo.linkUrl, "floor=bookinfo#abtest=0");
        }
    }

    /**
     * Login-guarded. Passes the product's URL, id and shop_id to the page.
     */
    private void openBabyInBook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!checkLogin()) return;
        Intent intent = new Intent(context, ActivityBabyInBook.class);
        intent.putExtra("url", getProduct().baby_in_book_url);
        intent.putExtra("pid", getProduct().id);
        intent.putExtra("shop_id", getProduct().shop_id);
        context.startActivity(intent);
    }

    private void onAuthorClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16117, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The author text of the tagged info floor is used as a keyword search.
        ProductInfoFloor infoFloor = (ProductInfoFloor) v.getTag(Integer.MAX_VALUE);
        if (infoFloor != null) {
            searchByKeyword(infoFloor.author, "floor=author#abtest=0");
        }
    }

    private void onPublisherClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16115, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductInfoFloor infoFloor = (ProductInfoFloor) v.getTag(Integer.MAX_VALUE);
        if (infoFloor != null) {
            searchByPublisher(infoFloor.publisher, "floor=publish#abtest=0");
        }
    }

    private void onPromoClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16114, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored when the promo is missing or has no link. A String under
        // magic_product_assist_log_tag becomes the track info; otherwise only the tab marker is
        // sent.
        PromoModel promo = (PromoModel) v.getTag(Integer.MIN_VALUE);
        if (promo == null || TextUtils.isEmpty(promo.promoLink)) return;
        Object assistTag = v.getTag(R.id.magic_product_assist_log_tag);
        if (assistTag instanceof String) {
            openUrlWithFloor(promo.promoLink, (String) assistTag);
        } else {
            openTab(promo.promoLink);
        }
    }

    /**
     * An explicit linkUrl on the product wins and opens with no ad report. Otherwise the ad click
     * is reported and the product page opens with the floor from buildProductFloor.
     */
    private void onProductClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16105, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo productInfo = (BaseProductInfo) v.getTag(Integer.MIN_VALUE);
        if (productInfo == null) {
            return;
        }
        if (!CommonUtils.isEmptyString(productInfo.linkUrl)) {
            openTab(productInfo.linkUrl);
            return;
        }
        BaseFloorModel floorModel = (BaseFloorModel) v.getTag(Integer.MAX_VALUE);
        String floor = buildProductFloor(productInfo, floorModel, "");
        AdvHelper.reportClick(productInfo.adv_url, productInfo.adv_id);
        openUrlWithFloor(String.format("product://pid=%s", productInfo.id), floor);
    }

    /**
     * Builds the track string. Without a floor model it is the default text. For a ranked item it
     * is the ranking label. Otherwise it is the floor params joined with the product params.
     * "#isAd=1" is appended when adv_url is set and "#isAd=0" when it is not: with no floor model
     * and default "", the result is "#isAd=0".
     */
    private String buildProductFloor(BaseProductInfo productInfo, BaseFloorModel floorModel, String defaultFloor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productInfo, floorModel, defaultFloor}, this, changeQuickRedirect, false, 16106,
                new Class[]{BaseProductInfo.class, BaseFloorModel.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String floor = floorModel != null
                ? (productInfo.isBang ? "floor=排行榜"
                : MagicTabTitles.floorParams(floorModel.viewType) + MagicTabTitles.productParams(productInfo))
                : defaultFloor;
        return floor + "#isAd=" + (CommonUtils.isEmptyString(productInfo.adv_url) ? "0" : "1");
    }

    private void onAddCartClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16100, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A carry-flagged view, or a product without options, goes straight to the cart. With
        // options and no flag, mode 3 and tab 1 are shown instead.
        if (isCarryFlagSet(v) || !handleOrderTypeAlt(presenter.getPriceModel(), true)) {
            addToCart(false);
        }
    }

    private void onBuyNowClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16098, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Carry-flagged clicks buy at once. Products with options show mode 2 on tab 1 through
        // handleOrderTypeAlt. Every other product gets mode 2 on tab 8.
        if (isCarryFlagSet(v)) {
            requestServiceConfirm();
            return;
        }
        if (!handleOrderTypeAlt(presenter.getPriceModel(), false)) {
            presenter.getPriceModel().stateController.applyMode(2,
                    presenter.getPriceModel(), presenter.getPriceModel().bottomBar);
            presenter.selectTab(8);
        }
    }

    private void openEbookReader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean showHeader = !presenter.getPriceModel().hideHeader;
        // The integer switch "switch_h5_protocol" equal to 1 selects the https scheme. Any other
        // value selects http, and the query is otherwise identical.
        String url = KvStore.getInstance().getInt("switch_h5_protocol") == 1
                ? "https://reader.example/touch/h5reader/index.html?id=" + getProduct().ebook_pid
                + "&showDownload=true&showHeader=" + showHeader + "&showBack=false&bookType=paper"
                : "http://reader.example/touch/h5reader/index.html?id=" + getProduct().ebook_pid
                + "&showDownload=true&showHeader=" + showHeader + "&showBack=false&bookType=paper";
        // The reader opens in ActivityBabyInBook. IsH5Read set to true tells it this is a reader
        // URL.
        Intent intent = new Intent(context, ActivityBabyInBook.class);
        intent.putExtra("url", url);
        intent.putExtra("IsH5Read", true);
        context.startActivity(intent);
    }

    private void openFreeReading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        trackEventById(4807);
        Intent intent = new Intent(context, ActivityH5Reader.class);
        // The extract text, the ebook pid and the image URL taken from ebook_download_app_url go
        // to the H5 reader.
        intent.putExtra("H5_READER_CONTENT", getProduct().extract);
        intent.putExtra("H5_READER_FLAG", false);
        intent.putExtra("H5_NAME", "免费在线读");
        intent.putExtra("image_url", getProduct().ebook_download_app_url);
        intent.putExtra("pid", getProduct().ebook_pid);
        context.startActivity(intent);
    }

    private void onCommentLike(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16095, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires login. A comment already marked helpful only shows a toast and is not sent
        // again.
        if (!checkLogin()) return;
        ProductComment comment = (ProductComment) v.getTag(Integer.MIN_VALUE);
        if (comment == null) {
            return;
        }
        if (comment.user_helpful_status) {
            ToastManager.getInstance(context).showText("你已经点过赞了");
            return;
        }
        // The view goes in only as a WeakReference, so holding it does not keep the view from
        // being garbage collected.
        getDetailPresenter().likeComment(comment, new WeakReference<View>(v));
    }

    private void openPriceInfoLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty app link is opened. priceInfo itself is read without a null check.
        if (!TextUtils.isEmpty(getProduct().priceInfo.link_url_app))
            openTab(getProduct().priceInfo.link_url_app);
    }

    private void openSeriesInfo(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16081, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs a ProductInfoFloor with seriesInfo under the MAX_VALUE tag. Code 86 takes the
        // price model's seriesInfo instead.
        ProductInfoFloor infoFloor = (ProductInfoFloor) v.getTag(Integer.MAX_VALUE);
        if (infoFloor != null && infoFloor.seriesInfo != null) {
            openUrlWithFloor(infoFloor.seriesInfo.linkUrl, "abtest=0");
        }
    }

    private void onDiscoveryClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16080, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        DiscoveryFloor.Item item = (DiscoveryFloor.Item) v.getTag(Integer.MIN_VALUE);
        if (item != null) {
            // The track info is the discovery floor label, then "#", then the item's own logInfo.
            openUrlWithFloor(item.linkUrl, "floor=发现楼层#" + item.logInfo);
        }
    }

    private void onVirtualSpuClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16079, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bundled product under the MIN_VALUE tag opens by id.
        BaseProductInfo baseProductInfo = (BaseProductInfo) view.getTag(Integer.MIN_VALUE);
        if (baseProductInfo != null) {
            openUrlWithFloor("product://pid=" + baseProductInfo.id, "floor=虚拟捆绑品");
        }
    }

    private void onEbookPriceClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16074, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The ebook link comes from the ProductPriceModel on the view's MAX_VALUE tag.
        ProductPriceModel priceModel = (ProductPriceModel) v.getTag(Integer.MAX_VALUE);
        if (priceModel != null) {
            openUrlWithFloor(priceModel.ebookLink, "floor=电子书价");
        }
    }

    private void onBrandClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16077, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BrandInfo brand = (BrandInfo) v.getTag(Integer.MAX_VALUE);
        if (brand != null) {
            // The floor label depends on the brand type, through MagicTabTitles.brandFloor.
            openUrlWithFloor(brand.linkUrl, MagicTabTitles.brandFloor(brand.brandType));
        }
    }

    private void resetDetailFloors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Component 0 is reset before it is refreshed.
        ProductDetailPresenter component = (ProductDetailPresenter) presenter.getComponentAt(0);
        component.reset();
        component.refresh();
    }

    private void onActivityClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16073, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the activity model's link. A view without that tag is ignored.
        Product.ActivityModel activityModel = (Product.ActivityModel) v.getTag(Integer.MIN_VALUE);
        if (activityModel != null) {
            openTab(activityModel.linkUrl);
        }
    }

    private void onTaggedLinkClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16071, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // String.valueOf does not throw, and it turns a missing tag into the text "null". The link
        // is opened only when isEmptyString rejects it as empty.
        String floor = "";
        String link;
        try {
            floor = String.valueOf(v.getTag(Integer.MAX_VALUE));
            link = String.valueOf(v.getTag(Integer.MIN_VALUE));
        } catch (Exception e) {
            link = "";
        }
        if (!CommonUtils.isEmptyString(link)) {
            openUrlWithFloor(link, floor);
        }
    }

    private void openSecondEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each step of the entry chain is null-checked before the second entry's link opens.
        if (presenter.getPriceModel().entryGroup != null && presenter.getPriceModel().entryGroup.getSecondEntry() != null
                && presenter.getPriceModel().entryGroup.getSecondEntry().getLinkUrl() != null) {
            openTab(presenter.getPriceModel().entryGroup.getSecondEntry().getLinkUrl());
        }
    }

    private void onEntryClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16068, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getTag(Integer.MAX_VALUE) == null) {
            return;
        }
        EntryGroup entryGroup = presenter.getPriceModel().entryGroup;
        // A MAX_VALUE tag whose text is "1" picks the first entry. Any other non-null tag picks
        // the second.
        if (v.getTag(Integer.MAX_VALUE).toString().equals("1")) {
            if (entryGroup != null && entryGroup.getFirstEntry() != null) {
                openTab(entryGroup.getFirstEntry().getLinkUrl());
            }
            return;
        }
        if (entryGroup != null && entryGroup.getSecondEntry() != null) {
            openTab(entryGroup.getSecondEntry().getLinkUrl());
        }
    }

    private void onCommentLabelClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16063, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getTag(Integer.MAX_VALUE) == null) {
            return;
        }
        Object labelTag = v.getTag(Integer.MAX_VALUE);
        if (labelTag instanceof ProductCommentLabel) {
            // The label is posted on the default EventBus before the comments page is shown.
            ProductCommentLabel label = (ProductCommentLabel) labelTag;
            EventBus.getDefault().post(label);
            presenter.getPageView().switchPage(2);
        }
    }

    private void onQuestionClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16069, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        openQuestions(v);
    }

    private void openQuestions(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16070, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The floor is the MAX_VALUE tag's text. It is "" only if reading the tag throws.
        String floor = "";
        try {
            floor = String.valueOf(v.getTag(Integer.MAX_VALUE));
        } catch (Exception e) {
        }
        openUrlWithFloor("qa://pid=" + getProduct().id, floor);
    }

    private void onAuthorItemClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16062, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A tag that is not an AuthorItem raises a ClassCastException. The catch swallows it, so
        // the click does nothing.
        AuthorItem authorItem = null;
        try {
            authorItem = (AuthorItem) v.getTag(Integer.MAX_VALUE);
        } catch (Exception e) {
        }
        if (authorItem != null) {
            searchByKeyword(authorItem.name, "floor=author#abtest=1");
        }
    }

    private void openSearch(String url, Bundle bundle, String floor) {
        if (PatchProxy.proxy(new Object[]{url, bundle, floor}, this, changeQuickRedirect, false, 16122, new Class[]{String.class, Bundle.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The floor gets the tab suffix. For example, "floor=author#abtest=0" becomes
        // "floor=author#abtest=0#tab=商品".
        UrlDispatcher.getInstance().route(context, url)
                .withExtras(bundle).withTrackInfo(floor + "#tab=商品")
                .start();
    }

    /**
     * Appends the parts in order, so no parts gives "". StringBuilder adds a null part as "null".
     */
    private String joinStrings(String... strings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 16126, new Class[]{String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s);
        }
        return builder.toString();
    }

    private void openUrlWithFloor(String url, String floor) {
        if (PatchProxy.proxy(new Object[]{url, floor}, this, changeQuickRedirect, false, 16120, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same route as openTab, but the floor text comes before the tab marker.
        UrlDispatcher.getInstance().route(context, url)
                .withTrackInfo(floor + "#tab=商品")
                .start();
    }

    private void openTab(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 16119, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(context, url)
                .withTrackInfo("tab=商品")
                .start();
    }

    private void openUrlForResult(String format, int requestCode) {
        if (PatchProxy.proxy(new Object[]{format, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 16123, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Results come back to the activity under the given code: 1000 for the price-drop notice
        // and 20000 for the arrival notice.
        UrlDispatcher.getInstance().route(context, format)
                .withTrackInfo("tab=商品")
                .withRequestCode(requestCode)
                .start();
    }

    // 500ms 内的重复点击视为快速点击
    private boolean isQuickClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16127, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Example: with lastClickTime 1000, a click at 1300 gives 300 and is rejected. A click at
        // 1600 gives 600, is accepted and sets lastClickTime to 1600. Math.abs also covers a clock
        // that goes backwards, and an interval of 0 ms is accepted.
        long time = System.currentTimeMillis();
        long interval = Math.abs(time - lastClickTime);
        if (0 < interval && interval < 500) {
            return true;
        }

        lastClickTime = time;
        return false;
    }

    private boolean isWrongDataState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16089, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Also true once release() has nulled context and presenter, so clicks after release are
        // ignored.
        if (context == null || presenter == null || presenter.getPageView() == null
                || presenter.getContext() == null || ((Activity) context).isFinishing() || getProduct() == null) {
            return true;
        }
        return false;
    }

    private void trackEvent(int eventId, String resIds) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventId), resIds}, this, changeQuickRedirect, false, 16129, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every event from this handler is logged with the same fixed first id, empty strings and
        // 0. Only eventId and the text vary.
        DebugLog.logEventDetailed(context, 1010, eventId, "", "", 0, resIds);
    }

    private void trackEventById(int eventId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventId)}, this, changeQuickRedirect, false, 16130, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        trackEvent(eventId, "");
    }

    private MagicProductPresenter getDetailPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16124, new Class[0], MagicProductPresenter.class);
        if (result.isSupported) {
            return (MagicProductPresenter) result.result;
        }
        // Component index 1 is assumed to be a MagicProductPresenter.
        MagicProductPresenter detailPresenter = (MagicProductPresenter) presenter.getComponentAt(1);
        return detailPresenter;
    }

    /**
     * Package-visible for the static openCommentEdit. It reads presenter.getProduct() each time
     * and keeps no copy.
     */
    final Product getProduct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16125, new Class[0], Product.class);
        if (result.isSupported) {
            return (Product) result.result;
        }
        return presenter.getProduct();
    }

    @Override
    public final void release() {
        // After this, onClick ignores clicks through isWrongDataState.
        context = null;
        presenter = null;
    }

    private void handleTabGetCoupons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == presenter) {
            return;
        }
        Product mProduct = presenter.getProduct();
        if (null == mProduct) {
            return;
        }
        // Login is required only when the product has coupons. With an empty or null coupon list,
        // tab 17 opens without a login check.
        if (!ListUtils.isEmpty(mProduct.mCoupons) && !checkLogin()) {
            return;
        }
        presenter.selectTab(17);
    }

    private void handleAuthorCardMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter == null) {
            return;
        }
        Product mProduct = presenter.getProduct();
        if (mProduct == null) {
            return;
        }
        List<Product.AuthorModel> authorList = mProduct.authorList;
        if (ListUtils.isEmpty(authorList)) {
            return;
        }

        // A single author opens that author's link. Two or more show tab 14, and an empty or null
        // list does nothing.
        if (authorList.size() == 1) {
            Product.AuthorModel model = authorList.get(0);
            openUrlWithFloor(model.linkUrl, "floor=author#abtest=1");
            return;
        }
        presenter.selectTab(14);
    }
}
