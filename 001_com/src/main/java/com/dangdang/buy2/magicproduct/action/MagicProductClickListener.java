/*
 * Routes every click on the product detail page. onClick reads a view's tag, turns it into an
 * integer action code and dispatches it to navigation, cart, group-buy, comment, favorite and
 * logging helpers. Views with no plain tag, ImageViews, and string tags without the "others:"
 * marker go instead to onImageCarryClick, which has its own code switch. Data comes from the
 * MagicPageView presenter: its MagicProduct and Product, and the ProductDetailPresenter at
 * item-presenter index 1. Links open through UrlDispatcher with an assist-log ending in "#tab=商品".
 * After release nulls context and presenter, onClick's guard drops every later click.
 */
package com.dangdang.buy2.magicproduct.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.business.product.model.IMCardModel;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.magicproduct.button.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.button.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.model.BookDigestModel;
import com.dangdang.buy2.magicproduct.model.BookInfoItem;
import com.dangdang.buy2.magicproduct.model.ColorSizeModel;
import com.dangdang.buy2.magicproduct.model.GroupInfo;
import com.dangdang.buy2.magicproduct.model.MagicGroupBannerItem;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.model.ProductBottomModel;
import com.dangdang.buy2.magicproduct.model.ProductDiscoveryFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.magicproduct.model.ProductSingleBannerFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.model.ProductScore;
import com.dangdang.core.controller.CheckoutUrlResolver;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductColorSizeInfo;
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
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only mutable state is presenter, context and lastClickTime. Most methods start with a
 * PatchProxy.proxy check and run their own body only when that call reports itself unsupported, so
 * each guard must stay the first statement.
 */
@NBSInstrumented
public final class MagicProductClickListener implements View.OnClickListener,
        MagicAdapterHelper, AnimationReleasable {

    /**
     * The shared redirect handle passed to each PatchProxy.proxy call in this class. No code shown
     * here assigns it.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Used only as the request code in openPriceReductionNotify, not as a delay.
     */
    public final int shortDelayMs = 1000;
    /**
     * Used only as the request code in openArrivalNotify.
     */
    public final int longDelayMs = 20000;
    /**
     * Bundle keys for the trial-reading page. Case 36 writes the same strings as literals rather
     * than through these fields.
     */
    public final String h5ReaderContentKey = "H5_READER_CONTENT";
    public final String h5ReaderFlagKey = "H5_READER_FLAG";
    public final String h5NameKey = "H5_NAME";
    /**
     * The key under which claimPriceCoupon passes the coupon apply id to the coupon page.
     */
    public final String couponSerialNumKey = "coupon_serial_num";
    /**
     * Package-private because the deferred comment action works with this listener. It is nulled
     * by release.
     */
    MagicPageView presenter;
    private Context context;
    /**
     * Epoch milliseconds of the last click that isDoubleTouch accepted. It starts at 0, so the
     * first click is always far enough away to pass.
     */
    private long lastClickTime;

    /**
     * The presenter must be non-null here. Its context is read once and kept until release.
     */
    public MagicProductClickListener(MagicPageView presenter) {
        this.presenter = presenter;
        this.context = presenter.getContext();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each return path in onClick calls onClickEventExit and trackViewOnClick before leaving.
        // A new early return must do the same, or the instrumentation's enter/exit pairing breaks.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the proxy reports the call supported, the rest of onClick is skipped entirely.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18975, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Rapid repeat clicks are dropped before any state is touched.
        if (isDoubleTouch()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This inlines a boolean check that may itself be proxied. If that proxy is supported, its
        // result decides whether to bail out.
        PatchProxyResult pageResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19010, new Class[0], Boolean.TYPE);
        // The fallback rejects the click after release, once the activity is finishing, or before
        // the product has loaded. The cast means the stored context must be an Activity.
        if (pageResult.isSupported ? (Boolean) pageResult.result
                : (context == null || presenter == null || presenter.getDetailView() == null || presenter.getContext() == null
                || ((Activity) context).isFinishing() || getProduct() == null)) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only non-ImageView views with a plain tag reach the action switch. ImageViews and
        // untagged views fall through to onImageCarryClick at the end.
        if (view.getTag() != null && !(view instanceof ImageView)) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String option = "";
            int tag;
            // String tags have the form "<code>others:<option>". For example, "62others:{...}"
            // gives tag 62 and option "{...}". The offset 7 is the length of "others:". A
            // non-numeric prefix makes parseInt throw, and nothing here catches it.
            if (tagObj instanceof String) {
                String tagStr = (String) tagObj;
                if (tagStr.contains("others:")) {
                    tag = Integer.parseInt(tagStr.substring(0, tagStr.indexOf("others:")));
                    option = tagStr.substring(tagStr.indexOf("others:") + 7);
                } else {
                    // A string tag without the marker is treated as an image-carry view.
                    onImageCarryClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            } else if (tagObj instanceof Integer) {
                // Only Integer tags record the pending event on MagicProduct. String tags leave it
                // unchanged.
                tag = (int) tagObj;
                presenter.getMagicProduct().setPendEvent(tag);
            } else {
                onImageCarryClick(view);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Codes with no case do nothing apart from the exit calls after the switch.
            switch (tag) {
                case 1:
                    // This primes the color/size model with mode 1 and the current add-cart status
                    // before showing panel item 1. Case 39 does the same but shows item 8.
                    presenter.getMagicProduct().colorSizeModel.setTag(1, presenter.getMagicProduct(), presenter.getMagicProduct().addCartStatus);
                    presenter.hideItem(1);
                    break;
                case 2:
                    trackEvent(4028, "floor=长评更多");
                    presenter.getDetailView().setBottomVisible(true);
                    break;
                case 3:
                    trackEvent(4028, "floor=底部按钮更多");
                    presenter.getDetailView().setTabIndex(2);
                    break;
                case 4:
                // These three codes open the same discovery feed. Only the floor label, derived
                // from the tag, differs.
                case 64:
                case 69:
                    openLinkWithLog("faxianfeed://", MagicLogUtils.getCommentFloorLabel(tag));
                    break;
                case 5:
                    openLink(joinStrings("spulist://", "pid=", getProduct().spuId));
                    break;
                case 6:
                    // The nested proxy checks repeat the per-helper guards that were folded into
                    // this switch. The case body runs only when its check is unsupported.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19026, new Class[]{View.class}, Void.TYPE).isSupported) {
                        trackEvent(4423, "request_id=" + presenter.getMagicProduct().alsoBuyRequestId + MagicLogUtils.getModelNameTag(25)
                                + "#ui_click=more");
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", getProduct().id);
                        UrlDispatcher.getInstance().resolveAction(context, "bookhotproduct://").withBundle(bundle).start();
                    }
                    break;
                case 7:
                    // Children's books get a fixed ranking link. Other books fill the category
                    // path and second name into the general ranking link.
                    if (presenter.getMagicProduct().isChildBook) {
                        openLinkWithLog("childrenbang://cat_path=01.41.00.00.00.00&bang_name=tongshu&bang_name_text=童书畅销榜&cat_path_text=总榜&time_region_text=近7天",
                                "floor=查看更多榜单");
                        break;
                    }
                    // book_bang_rank must be non-null here, or reading catPath throws.
                    openLinkWithLog(String.format("bookbang://cat_path=%s&bang_name=newhotsell&bang_name_text=图书畅销榜&cat_path_text=%s&time_region_text=近7天",
                            getProduct().book_bang_rank.catPath, getProduct().secondName), "floor=查看更多榜单");
                    break;
                case 8:
                    // Case 85 opens the same category link, but logs abtest=1 instead of 0.
                    openLinkWithLog(String.format("category://cid=%s&category_name=%s", getProduct().category_path, getProduct().path_name), "abtest=0");
                    break;
                case 11:
                    presenter.hideItem(0);
                    break;
                case 12:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18997, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The floor model travels in the Integer.MAX_VALUE tag slot. A null model
                        // or a missing bangInfo makes the click do nothing.
                        MixProductInfoFloor productInfoFloor = (MixProductInfoFloor) view.getTag(Integer.MAX_VALUE);
                        if (productInfoFloor != null && productInfoFloor.bangInfo != null) {
                            openLinkWithLog(productInfoFloor.bangInfo.linkUrl, "floor=bookinfo#abtest=0");
                        }
                    }
                    break;
                case 13:
                    presenter.getDetailView().setTitle("type=邀请好友");
                    break;
                case 15:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19019, new Class[0], Void.TYPE).isSupported
                            && checkLoggedIn()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", getProduct().id);
                        bundle.putString("shop_id", getProduct().shop_id);
                        // The reader URL is percent-encoded, so its own query stays inside the
                        // single h5url parameter.
                        UrlDispatcher.getInstance().resolveAction(context, "ddreaderfullscreen://&h5url=" + URLEncoder.encode(getProduct().baby_in_book_url))
                                .withBundle(bundle).start();
                    }
                    break;
                case 16:
                    openLink("product://pid=" + getProduct().pod_product_id);
                    break;
                case 17:
                    trackEvent(6423, "tab=到货通知");
                    // The event is logged before openArrivalNotify runs its own login check, so it
                    // is recorded even when login is then required.
                    openArrivalNotify();
                    break;
                case 19:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19040, new Class[]{View.class}, Void.TYPE).isSupported) {
                        MixProductInfoFloor productInfoFloor = (MixProductInfoFloor) view.getTag(Integer.MAX_VALUE);
                        if (productInfoFloor != null) {
                            searchByKeyword(productInfoFloor.bookAuthor, "floor=author#abtest=0");
                        }
                    }
                    break;
                case 20:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19038, new Class[]{View.class}, Void.TYPE).isSupported) {
                        MixProductInfoFloor productInfoFloor = (MixProductInfoFloor) view.getTag(Integer.MAX_VALUE);
                        if (productInfoFloor != null) {
                            searchByPublisher(productInfoFloor.publisher, "floor=publish#abtest=0");
                        }
                    }
                    break;
                case 21:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19037, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // A promo with an empty link is ignored. When the assist-log tag slot
                        // holds a String, that string is sent as the log; otherwise the default
                        // tab log is used.
                        ProductPromo productPromo = (ProductPromo) view.getTag(Integer.MIN_VALUE);
                        if (productPromo != null && !TextUtils.isEmpty(productPromo.promoLink)) {
                            Object object = view.getTag(R.id.magic_product_assist_log_tag);
                            if (object instanceof String) {
                                openLinkWithLog(productPromo.promoLink, (String) object);
                            } else {
                                openLink(productPromo.promoLink);
                            }
                        }
                    }
                    break;
                case 22:
                    // checkLoggedIn has already opened the login page when it returns false. The
                    // early return only skips showing item 5.
                    if (!checkLoggedIn()) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    presenter.hideItem(5);
                    break;
                case 23:
                    presenter.hideItem(7);
                    break;
                case 24:
                    presenter.hideItem(2);
                    break;
                case 25:
                    // An empty url is handed on through writeComment's certification check.
                    writeComment("");
                    break;
                case 27:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19028, new Class[]{View.class}, Void.TYPE).isSupported) {
                        BaseProductInfo productInfo = (BaseProductInfo) view.getTag(Integer.MIN_VALUE);
                        if (productInfo != null) {
                            // A product card that carries its own link opens it directly, with no
                            // ad report and no assist log.
                            if (!StringUtils.isEmpty(productInfo.linkUrl)) {
                                openLink(productInfo.linkUrl);
                                break;
                            }
                            MagicModel magicModel = (MagicModel) view.getTag(Integer.MAX_VALUE);
                            PatchProxyResult logResult = PatchProxy.proxy(new Object[]{productInfo, magicModel, ""}, this, changeRedirect, false,
                                    19029, new Class[]{BaseProductInfo.class, MagicModel.class, String.class}, String.class);
                            String assistLog;
                            if (logResult.isSupported) {
                                assistLog = (String) logResult.result;
                            } else {
                                // The assist log is built from an optional ranking floor, an ad
                                // flag and an optional item trace. For example, a ranking item
                                // with no ad URL and trace "t1" gives "t1#floor=排行榜#isAd=0".
                                // Without the floor, the log starts with "#", so the trace is
                                // prepended with no extra separator: "t1#isAd=0".
                                String floor = magicModel != null && productInfo.isBang ? "floor=排行榜" : "";
                                assistLog = floor + "#isAd=" + (StringUtils.isEmpty(productInfo.adv_url) ? "0" : "1");
                                if (!StringUtils.isEmpty(productInfo.itemTrace)) {
                                    if (assistLog.startsWith("#")) {
                                        assistLog = productInfo.itemTrace + assistLog;
                                    } else {
                                        assistLog = productInfo.itemTrace + "#" + assistLog;
                                    }
                                }
                            }
                            // The ad click is reported before navigating to the product.
                            AdvHelper.onAdClick(productInfo.adv_url, productInfo.adv_id);
                            openLinkWithLog(String.format("product://pid=%s", productInfo.id), assistLog);
                        }
                    }
                    break;
                case 28:
                    // The option string from the tag carries the comment's log JSON and any jump
                    // URL.
                    openCommentDetail(view, false, option);
                    break;
                case 29:
                    presenter.hideItem(3);
                    break;
                case 30:
                    trackEventDefault(7017);
                    openLink(getProduct().app_shop_url);
                    break;
                case 31:
                    trackEventDefault(4032);
                    toggleFavorite();
                    break;
                case 32:
                    openLink("cart://");
                    break;
                case 33:
                    // Add to cart when the click comes from inside the dialog, or when no
                    // color/size choice is needed. selectColorSizeForCart returns true after
                    // opening the picker in mode 3, and then nothing is added yet.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19023, new Class[]{View.class}, Void.TYPE).isSupported
                            && (isDialogCarry(view) || !selectColorSizeForCart(presenter.getMagicProduct(), true))) {
                        addToCart(false);
                    }
                    break;
                case 34:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19020, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Product type "7" gets an extra event before the normal flow.
                        if (presenter != null && presenter.getMagicProduct() != null && presenter.getMagicProduct().mProduct != null
                                && "7".equals(presenter.getMagicProduct().mProduct.type)) {
                            AppLogger.logEvent(presenter.getContext(), 1010, 6827, "", "", 0, "type=定金预售");
                        }
                        // Inside the dialog, the buy button goes straight to the coupon and
                        // buy-now flow.
                        if (isDialogCarry(view)) {
                            handleCouponFlow();
                            break;
                        }
                        // When the product has color/size, selectColorSizeForCart has already
                        // opened the picker in mode 2. Otherwise mode 2 is set here and panel item
                        // 8 is shown.
                        if (!selectColorSizeForCart(presenter.getMagicProduct(), false)) {
                            presenter.getMagicProduct().colorSizeModel.setTag(2, presenter.getMagicProduct(), presenter.getMagicProduct().addCartStatus);
                            presenter.hideItem(8);
                        }
                    }
                    break;
                case 35:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19003, new Class[0], Void.TYPE).isSupported) {
                        // Books hide the reader header, and other products show it. The stored
                        // switch value 1 selects the https host, and any other value selects http.
                        boolean showHeader = !presenter.getMagicProduct().isBook;

                        String url;
                        if (KvStore.getInstance().getInt("switch_h5_protocol") == 1) {
                            url = "https://reader.example/touch/h5reader/index.html?id=" + getProduct().ebook_pid + "&showDownload=true&showHeader=" + showHeader + "&showBack=false&bookType=paper";
                        } else {
                            url = "http://reader.example/touch/h5reader/index.html?id=" + getProduct().ebook_pid + "&showDownload=true&showHeader=" + showHeader + "&showBack=false&bookType=paper";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IsH5Read", true);
                        // IsH5Read marks this as the H5 reading mode for the fullscreen reader.
                        UrlDispatcher.getInstance().resolveAction(context, "ddreaderfullscreen://&h5url=" + URLEncoder.encode(url)).withBundle(bundle).start();
                    }
                    break;
                case 36:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19004, new Class[0], Void.TYPE).isSupported) {
                        trackEventDefault(4807);
                        Bundle bundle = new Bundle();
                        // The excerpt text, download image and e-book id go to the trial-reading
                        // page in one bundle.
                        bundle.putString("H5_READER_CONTENT", getProduct().extract);
                        bundle.putBoolean("H5_READER_FLAG", false);
                        bundle.putString("H5_NAME", "在线试读");
                        bundle.putString("image_url", getProduct().ebook_download_app_url);
                        bundle.putString("pid", getProduct().ebook_pid);
                        UrlDispatcher.getInstance().resolveAction(context, "trial_reading://").withBundle(bundle).start();
                    }
                    break;
                case 37:
                    // Cases 37 and 38 open the same page and differ only in the isZenpin flag.
                    openGiftsAndExtraBuy(true);
                    break;
                case 38:
                    openGiftsAndExtraBuy(false);
                    break;
                case 39:
                    presenter.getMagicProduct().colorSizeModel.setTag(1, presenter.getMagicProduct(), presenter.getMagicProduct().addCartStatus);
                    presenter.hideItem(8);
                    break;
                case 40:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19016, new Class[]{View.class}, Void.TYPE).isSupported
                            && checkLoggedIn()) {
                        // The comment model is in the Integer.MIN_VALUE tag slot, and the branch
                        // needs a logged-in user. An already-liked comment only shows a toast.
                        ProductComment comment = (ProductComment) view.getTag(Integer.MIN_VALUE);
                        if (comment != null) {
                            if (comment.user_helpful_status) {
                                ToastManager.with(context).show("你已经点过赞了");
                            } else {
                                // The view is held weakly, so the pending helpful request does not
                                // keep it alive after the page goes away.
                                WeakReference<View> checkedTextViewRef = new WeakReference<View>(view);
                                getDetailPresenter().loadCommentHelpful(comment, checkedTextViewRef);
                            }
                        }
                    }
                    break;
                case 41:
                    openCommentDetail(view, true, null);
                    break;
                case 42:
                    openCommunity(view);
                    break;
                case 43:
                    contactCustomerService();
                    break;
                case 44:
                    collectProduct(view);
                    break;
                case 46:
                    presenter.hideItem(9);
                    break;
                case 47:
                    // The same code 47 on an image-carry view opens the dialog with buyNow false.
                    openColorSizeDialog(true);
                    break;
                case 48:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19008, new Class[0], Void.TYPE).isSupported
                            && !TextUtils.isEmpty(getProduct().priceInfo.link_url_app)) {
                        openLink(getProduct().priceInfo.link_url_app);
                    }
                    break;
                case 50:
                    // Cases 50 and 51 both run the same add-cart tracking and gift loading. The
                    // flag is only forwarded to the proxy check.
                    addToCart(true);
                    break;
                case 51:
                    addToCart(false);
                    break;
                case 52:
                    handleCouponFlow();
                    break;
                case 53:
                    handleCouponFlow();
                    break;
                case 54:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19002, new Class[]{View.class}, Void.TYPE).isSupported) {
                        MixProductInfoFloor productInfoFloor = (MixProductInfoFloor) view.getTag(Integer.MAX_VALUE);
                        if (productInfoFloor != null && productInfoFloor.bookScore != null) {
                            openLinkWithLog(productInfoFloor.bookScore.linkUrl, "abtest=0");
                        }
                    }
                    break;
                case 55:
                    openLink("shop_category://shop_id=" + getProduct().shop_id);
                    break;
                case 57:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19001, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The discovery item's own pointInfo is appended to the floor label in the
                        // assist log.
                        ProductDiscoveryFloor.MagicDiscovery discovery = (ProductDiscoveryFloor.MagicDiscovery) view.getTag(Integer.MIN_VALUE);
                        if (discovery != null) {
                            openLinkWithLog(discovery.linkUrl, "floor=发现楼层#" + discovery.pointInfo);
                        }
                    }
                    break;
                case 58:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19000, new Class[]{View.class}, Void.TYPE).isSupported) {
                        BaseProductInfo productInfo = (BaseProductInfo) view.getTag(Integer.MIN_VALUE);
                        if (productInfo != null) {
                            openLinkWithLog("product://pid=" + productInfo.id, "floor=虚拟捆绑品");
                        }
                    }
                    break;
                case 61:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18995, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Opens the e-book price link stored on the price floor model.
                        ProductPriceFloor priceFloor = (ProductPriceFloor) view.getTag(Integer.MAX_VALUE);
                        if (priceFloor != null) {
                            openLinkWithLog(priceFloor.ebookLink, "floor=电子书价");
                        }
                    }
                    break;
                case 62: {
                    // With no option, only the "more" event is logged. The comment info log and
                    // visibility change are skipped.
                    if (TextUtils.isEmpty(option)) {
                        trackEvent(4028, "floor=图书短评更多");
                        break;
                    }
                    // The option may end in "jumpUrl:<url>", where 8 is the marker's length. For
                    // example, '{"floor":"x"}jumpUrl:null' gives jumpUrl "null", which counts as
                    // absent, so the bottom view is hidden and '{"floor":"x"}' is logged.
                    if (option.contains("jumpUrl:")) {
                        String jumpUrl = option.substring(option.indexOf("jumpUrl:") + 8);
                        option = option.substring(0, option.indexOf("jumpUrl:"));
                        if (!TextUtils.isEmpty(jumpUrl) && !"null".equals(jumpUrl.toLowerCase())) {
                            openLink(jumpUrl);
                        } else {
                            presenter.getDetailView().setBottomVisible(false);
                        }
                    } else {
                        presenter.getDetailView().setBottomVisible(false);
                    }
                    logCommentInfo(option);
                    break;
                }
                case 63:
                    trackEvent(4028, "floor=服百短评更多");
                    presenter.getDetailView().setBottomVisible(false);
                    break;
                case 65:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18998, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ProductShopFloor shopFloor = (ProductShopFloor) view.getTag(Integer.MAX_VALUE);
                        if (shopFloor != null) {
                            String jumpUrl = shopFloor.shopUrl;
                            String type = shopFloor.type;
                            // The floor label comes from the shop type, either through the proxy
                            // or inline. Types "1" to "3" have labels, and anything else gives "",
                            // so the log is just "#tab=商品". A null type throws in the string
                            // switch.
                            PatchProxyResult floorResult = PatchProxy.proxy(new Object[]{type}, null,
                                    MagicLogUtils.changeQuickRedirect, true, 19249, new Class[]{String.class}, String.class);
                            String floor;
                            if (floorResult.isSupported) {
                                floor = (String) floorResult.result;
                            } else {
                                switch (type) {
                                    case "1":
                                        floor = "floor=自营品牌";
                                        break;
                                    case "2":
                                        floor = "floor=招商自营";
                                        break;
                                    case "3":
                                        floor = "floor=品牌直销";
                                        break;
                                    default:
                                        floor = "";
                                        break;
                                }
                            }
                            openLinkWithLog(jumpUrl, floor);
                        }
                    }
                    break;
                case 66:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18996, new Class[0], Void.TYPE).isSupported) {
                        // Item presenter 0 is cast to MagicProductPresenter. Its add-cart status
                        // is refreshed before the out-of-stock handling runs.
                        MagicProductPresenter itemPresenter = (MagicProductPresenter) presenter.getItemPresenter(0);
                        itemPresenter.updateAddCartStatus();
                        itemPresenter.onOutOfStock();
                    }
                    break;
                case 67:
                    presenter.hideItem(4);
                    break;
                case 68:
                    trackEvent(4028, "floor=评论标题");
                    presenter.getDetailView().setTabIndex(2);
                    break;
                case 70:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18994, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Product.ActivityModel model = (Product.ActivityModel) view.getTag(Integer.MIN_VALUE);
                        if (model != null) {
                            openLink(model.linkUrl);
                        }
                    }
                    break;
                case 71:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18992, new Class[]{View.class}, Void.TYPE).isSupported) {
                        String url = "";
                        String desc = "";
                        try {
                            // String.valueOf turns a missing tag into the text "null" rather than
                            // throwing. The catch covers any other failure by clearing the URL.
                            desc = String.valueOf(view.getTag(Integer.MAX_VALUE));
                            url = String.valueOf(view.getTag(Integer.MIN_VALUE));
                        } catch (Exception e) {
                            url = "";
                        }
                        if (!StringUtils.isEmpty(url)) {
                            openLinkWithLog(url, desc);
                        }
                    }
                    break;
                case 72:
                    // Each step of the bottom model's right-button chain is null-checked before
                    // its link opens.
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18993, new Class[0], Void.TYPE).isSupported
                            && presenter.getMagicProduct().productBottomModel != null && presenter.getMagicProduct().productBottomModel.getRightBtnInfo() != null
                            && presenter.getMagicProduct().productBottomModel.getRightBtnInfo().getLinkUrl() != null) {
                        openLink(presenter.getMagicProduct().productBottomModel.getRightBtnInfo().getLinkUrl());
                    }
                    break;
                case 73:
                    onGroupClick(view, true);
                    break;
                case 74:
                    presenter.getDetailView().setTabIndex(3);
                    break;
                case 75:
                    openLink("pintuanlist://");
                    break;
                case 76:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18989, new Class[]{View.class}, Void.TYPE).isSupported
                            && view.getTag(Integer.MAX_VALUE) != null) {
                        ProductBottomModel model = presenter.getMagicProduct().productBottomModel;
                        // A tag value whose text is "1" selects the left bottom button. Any other
                        // value selects the right one.
                        if (view.getTag(Integer.MAX_VALUE).toString().equals("1")) {
                            if (model != null && model.getLeftBtnInfo() != null) {
                                openLink(model.getLeftBtnInfo().getLinkUrl());
                            }
                        } else {
                            if (model != null && model.getRightBtnInfo() != null) {
                                openLink(model.getRightBtnInfo().getLinkUrl());
                            }
                        }
                    }
                    break;
                case 77:
                    onGroupClick(view, false);
                    break;
                case 78:
                    if (presenter.getMagicProduct().groupInfo != null) {
                        openLink(presenter.getMagicProduct().groupInfo.groupRule);
                    }
                    break;
                case 79:
                    confirmGroupBuy();
                    break;
                case 80:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18984, new Class[]{View.class}, Void.TYPE).isSupported
                            && view.getTag(Integer.MAX_VALUE) != null) {
                        // The label is posted on the default EventBus and logged with its name
                        // when the host is the product activity. The page then switches to tab 2.
                        Object labeltag = view.getTag(Integer.MAX_VALUE);
                        if (labeltag instanceof ProductCommentLabel) {
                            ProductCommentLabel label = (ProductCommentLabel) labeltag;
                            EventBus.getDefault().post(label);
                            if (context instanceof MagicProductActivity) {
                                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>(16);
                                map.put("floor", "标签点击");
                                map.put("labelName", label.name);
                                map.put("tab", "商品");
                                ((MagicProductActivity) context).postlog(4028, map);
                            }

                            presenter.getDetailView().setTabIndex(2);
                        }
                    }
                    break;
                case 81:
                    // Two proxy guards must both be unsupported for the Q&A link to open.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18990, new Class[]{View.class}, Void.TYPE).isSupported
                            && !PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18991, new Class[]{View.class}, Void.TYPE).isSupported) {
                        String tabDesc = "";
                        try {
                            tabDesc = String.valueOf(view.getTag(Integer.MAX_VALUE));
                        } catch (Exception e) {
                        }
                        openLinkWithLog("qa://pid=" + getProduct().id, tabDesc);
                    }
                    break;
                case 82:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18982, new Class[]{View.class}, Void.TYPE).isSupported) {
                        BookInfoItem info = null;
                        try {
                            // A tag of another type throws ClassCastException, which is swallowed,
                            // so info stays null and the click does nothing.
                            info = (BookInfoItem) view.getTag(Integer.MAX_VALUE);
                        } catch (Exception e) {
                        }
                        if (info != null) {
                            searchByKeyword(info.descStr, "floor=author#abtest=1");
                        }
                    }
                    break;
                case 83:
                    searchByPublisher(getProduct().publisher, "floor=publish#abtest=1");
                    break;
                case 84:
                    if (presenter.getMagicProduct().bangInfo != null) {
                        openLinkWithLog(presenter.getMagicProduct().bangInfo.linkUrl, "floor=bookinfo#abtest=1");
                    }
                    break;
                case 85:
                    openLinkWithLog(String.format("category://cid=%s&category_name=%s", getProduct().category_path, getProduct().path_name), "abtest=1");
                    break;
                case 86:
                    if (presenter.getMagicProduct().magicScore != null) {
                        openLinkWithLog(presenter.getMagicProduct().magicScore.linkUrl, "abtest=1");
                    }
                    break;
                case 87:
                    presenter.hideItem(10);
                    break;
                case 88:
                    presenter.hideItem(11);
                    break;
                case 89:
                    if (!checkLoggedIn()) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    openPriceReductionNotify();
                    break;
                case 92:
                    // The first small image is used when the list is non-empty. Otherwise an empty
                    // string is passed.
                    UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.buildProductUrl(getProduct().id, getProduct().name,
                            getProduct().smallImages != null && getProduct().smallImages.size() != 0 ? getProduct().smallImages.get(0) : "",
                            getProduct().price_1, "")).start();
                    break;
                case 93:
                    UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.buildEbookUrl(getProduct().ebook_pid)).start();
                    break;
                case 94:
                    openLinkWithLog("faxianfeed://", MagicLogUtils.getCommentFloorLabel(tag));
                    break;
                case 95:
                    presenter.hideItem(12);
                    break;
                case 96:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18979, new Class[0], Void.TYPE).isSupported && presenter != null) {
                        Product product = presenter.getProduct();
                        if (product != null) {
                            // A single author opens that author's link directly. Several authors
                            // show panel item 14. An empty list does nothing.
                            List<Product.AuthorModel> authorList = product.authorList;
                            if (!ListUtils.isEmpty(authorList)) {
                                if (authorList.size() == 1) {
                                    openLinkWithLog(authorList.get(0).linkUrl, "floor=author#abtest=1");
                                    break;
                                }
                                presenter.hideItem(14);
                            }
                        }
                    }
                    break;
                case 97:
                    presenter.hideItem(15);
                    break;
                case 99:
                    presenter.hideItem(16);
                    break;
                case 100:
                    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18978, new Class[0], Void.TYPE).isSupported && presenter != null) {
                        Product product = presenter.getProduct();
                        // Item 17 is shown at once when there are no coupons. With coupons,
                        // checkLoggedIn runs because of short-circuit evaluation, and a logged-out
                        // user sees the login page instead.
                        if (product != null && (ListUtils.isEmpty(product.mCoupons) || checkLoggedIn())) {
                            presenter.hideItem(17);
                        }
                    }
                    break;
                case 101:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18983, new Class[]{View.class}, Void.TYPE).isSupported) {
                        BookInfoItem info = null;
                        try {
                            info = (BookInfoItem) view.getTag(Integer.MAX_VALUE);
                        } catch (Exception e) {
                        }
                        if (info != null) {
                            UrlDispatcher.getInstance().resolveAction(context, info.linkUrl).start();
                        }
                    }
                    break;
                case 102:
                    // The comment info is logged first. An option that mentions the
                    // highlighted-comments floor hides the bottom view; any other option jumps to
                    // tab 2.
                    logCommentInfo(option);
                    if (option.contains("精彩评论")) {
                        presenter.getDetailView().setBottomVisible(false);
                        break;
                    }
                    presenter.getDetailView().setTabIndex(2);
                    break;
                case 103:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18977, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
                        // The tag slot must hold a String, or the cast throws.
                        openLink((String) view.getTag(Integer.MAX_VALUE));
                    }
                    break;
                case 104:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19017, new Class[]{View.class}, Void.TYPE).isSupported
                            && checkLoggedIn()) {
                        // A book digest model in the MIN_VALUE slot is logged and loaded. Any
                        // other tag type is ignored.
                        Object object = view.getTag(Integer.MIN_VALUE);
                        if (object instanceof BookDigestModel) {
                            trackEvent(7214, "floor=书摘金句");
                            getDetailPresenter().loadBookDigest((BookDigestModel) object);
                        }
                    }
                    break;
                case 105:
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18976, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
                        AppLogger.logEvent(presenter.getContext(), 1010, 7105, "", "", 0, "type=定金预售规则按钮点击");

                        // Panel item 18 is shown only for a non-empty rule list. The event above
                        // is logged in every case.
                        Object obj = view.getTag(Integer.MIN_VALUE);
                        if (obj != null && obj instanceof List) {
                            final List list = (List) obj;
                            if (presenter != null && !ListUtils.isEmpty(list)) {
                                presenter.hideItem(18);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // The single exit for the switch path, so the instrumentation calls run once per
            // click.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        onImageCarryClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Returns true when the product needs a color/size choice and the picker (panel item 1) was
     * opened. A true flag opens it in mode 3 and false in mode 2. Returns false when nothing was
     * opened and the caller should continue.
     */
    private boolean selectColorSizeForCart(MagicProduct magicProduct, boolean isBagHaveSouhou) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{magicProduct, Byte.valueOf(isBagHaveSouhou ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 19024, new Class[]{MagicProduct.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (magicProduct.isColorSize()) {
            presenter.getMagicProduct().colorSizeModel.setTag(isBagHaveSouhou ? 3 : 2, magicProduct, magicProduct.addCartStatus);
            presenter.hideItem(1);
            return true;
        }
        return false;
    }


    /**
     * True only when the dialog-carry tag slot holds the Integer 1. A missing or non-Integer value
     * counts as outside the dialog.
     */
    private boolean isDialogCarry(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19025, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (view.getTag(R.id.tag_magic_dialog_carry) == null) {
            return false;
        } else {
            Object av = view.getTag(R.id.tag_magic_dialog_carry);
            return av instanceof Integer && (int) av == 1;
        }
    }

    /**
     * The product card in the MIN_VALUE slot is logged and then loaded through the detail
     * presenter with the flag true. A missing card does nothing.
     */
    private void collectProduct(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19014, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo product = (BaseProductInfo) view.getTag(Integer.MIN_VALUE);
        if (product == null) {
            return;
        }

        AppLogger.logEvent(context, 1010, 6821, "", "", 0, "pid=" + product.id + MagicLogUtils.getModelNameTag(29));
        getDetailPresenter().loadProduct(product.id, true);
    }

    private void openColorSizeDialog(boolean buyNow) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(buyNow ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 19009, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order matters. The single-button flag is set before the address and network views
        // are refreshed and before the empty ProductColorSizeInfo event signals the panel.
        MagicProductPresenter productPresenter = (MagicProductPresenter) presenter.getItemPresenter(0);
        // Buy-now opens the panel with its single direct-buy button.
        presenter.getMagicProduct().colorSizeModel.setSingleBtn(buyNow);
        productPresenter.refreshAddressView();
        productPresenter.bindNetworkView(getDetailPresenter());
        EventBus.getDefault().post(new ProductColorSizeInfo());
    }

    /**
     * Opens the login page instead when the user is logged out. Otherwise it delegates to the
     * detail presenter's buy-now handling.
     */
    @Override
    public final void buyNow() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!checkLoggedIn()) {
            return;
        }
        getDetailPresenter().onBuyNowClick();

    }

    @Override
    public final void confirmGroupBuy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!checkLoggedIn()) {
            return;
        }
        ColorSizeModel colorSizeModel = presenter.getMagicProduct().colorSizeModel;
        if (colorSizeModel == null)
            return;
        // Mode 4 is the one selectColorSizeForBuy sets for the join path. So a picker opened from
        // a join click confirms as a join, and every other mode confirms as opening a new group.
        buyGroup(colorSizeModel.getTag() == 4);
    }


    /**
     * @param joinGroup true to join an existing group, false to open a new one
     */
    @Override
    public final void buyGroup(boolean joinGroup) {
        // Login is checked first. The group purchase continues only when the presenter reports
        // exactly two tabs and group info exists.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(joinGroup ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 18987, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!checkLoggedIn()) {
            return;
        }
        GroupInfo groupInfo = presenter.getMagicProduct().groupInfo;
        presenter.getProduct();
        if (presenter.getTabCount() != 2 || groupInfo == null) {
            return;
        }
        String floorInfo = !joinGroup ? "floor=开团" : "floor=参团";
        AppLogger.logEvent(presenter.getContext(), 1010, 4804, "", "", 0, floorInfo);
        String groupId = groupInfo.groupId;
        // A chosen color/size item id takes precedence over the product id.
        String productId = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;
        // For activity "A" and product "P", this gives
        // "immediately_buy=1&checkout_type=15&pin_tuan_activity_id=A&product_id=P&products_id_count=P.1".
        // "&pin_tuan_id=G" is appended only when a group id is set. This string is used only on
        // the legacy settlement path.
        StringBuilder stringBuilder = new StringBuilder(String.format("immediately_buy=1&checkout_type=15&pin_tuan_activity_id=%s&product_id=%s&products_id_count=%s.1", groupInfo.activityId, productId, productId));
        if (!(StringUtils.isEmpty(groupId))) {
            stringBuilder.append("&pin_tuan_id=");
            stringBuilder.append(groupId);
        }
        // The new checkout receives the same activity and group ids as a serialized map, and this
        // branch returns before the legacy page is built.
        if (CheckoutUrlResolver.isNewCheckoutEnabled(context)) {
            HashMap<String, String> params = BuyNowParams.buildParams(productId, "15");
            params.put("pin_tuan_activity_id", groupInfo.activityId);
            if (!StringUtils.isEmpty(groupId)) {
                params.put("pin_tuan_id", groupId);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
            UrlDispatcher.getInstance().resolveAction(context, "newcheckout://").withBundle(bundle).withAssistLog(floorInfo).start();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("auction_pay", stringBuilder.toString());
        UrlDispatcher.getInstance().resolveAction(context, "settleh5://").withBundle(bundle).start();
    }


    /**
     * For a join click on a banner item, the banner's group id is written into the shared
     * groupInfo, which must exist. Clicks inside the dialog go straight to buyGroup, which does
     * its own login check. Outside the dialog, the color/size picker takes precedence over login.
     */
    private void onGroupClick(View view, boolean isBuyGroup) {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(isBuyGroup ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 18986, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isBuyGroup && view.getTag(Integer.MAX_VALUE) != null) {
            MagicGroupBannerItem groupBannerItem = (MagicGroupBannerItem) view.getTag(Integer.MAX_VALUE);
            if (groupBannerItem == null) {
                return;
            }
            presenter.getMagicProduct().groupInfo.groupId = groupBannerItem.groupId;

        }
        if (isDialogCarry(view)) {
            buyGroup(isBuyGroup);
            return;
        } else if (selectColorSizeForBuy(presenter.getMagicProduct(), isBuyGroup)) {
            return;
        }
        if (!checkLoggedIn()) {
            return;
        }
        buyGroup(isBuyGroup);
    }

    /**
     * Like selectColorSizeForCart, but a true flag opens mode 4, which confirmGroupBuy reads back
     * as a join, and false opens mode 2.
     */
    private boolean selectColorSizeForBuy(MagicProduct magicProduct, boolean isRightMost) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{magicProduct, Byte.valueOf(isRightMost ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 18988, new Class[]{MagicProduct.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (magicProduct.isColorSize()) {
            presenter.getMagicProduct().colorSizeModel.setTag(isRightMost ? 4 : 2, magicProduct, magicProduct.addCartStatus);
            presenter.hideItem(1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * This check has a side effect: on false it has already opened the login page, with request
     * code 16.
     */
    private boolean checkLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19051, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (DataHelper.isUserLoggedIn(presenter.getContext())) {
            return true;
        } else {
            openLogin();
            return false;
        }
    }

    /**
     * Resets the page's navigation state and records an AddCart event whose ad_sku is "true" only
     * when isAD equals "1". It then logs the add-cart floor event and asks the detail presenter to
     * load gift info.
     */
    private void addToCart(boolean b) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(b ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 19006, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        presenter.getDetailView().resetNavState();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sku_id", presenter.getMagicProduct().pid);
            jsonObject.put("search_id", presenter.getMagicProduct().searchID);
            jsonObject.put("recommend_id", presenter.getMagicProduct().recommendId);
            if (TextUtils.isEmpty(presenter.getMagicProduct().isAD)) {
                jsonObject.put("ad_sku", "false");
            } else {
                jsonObject.put("ad_sku", presenter.getMagicProduct().isAD.equals("1") + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.trackEvent(presenter.getContext(), "AddCart", jsonObject);

        /**
         * 加购埋点
         */
        String calMsg = "";
        boolean isCalShow = KvStore.getInstance().getBoolean("product_spot_price_android_show");
        // For product id "123" with price calculation shown and the stored switch on, the logged
        // item becomes "itemid=123#PriceCalculationAreaShow=true#realshow=1".
        if (presenter.getMagicProduct().hasPriceCalculation) {
            calMsg = "#PriceCalculationAreaShow=true#realshow=" + (isCalShow ? "1" : "0");
        }

        trackEvent(4031, "itemid=" + (getProduct().colorSizeItem == null ? getProduct().id + calMsg : getProduct().colorSizeItem.itemId + calMsg));
        AppLogger.track("addcart");
        getDetailPresenter().loadGiftInfo();
    }

    /**
     * Logged-out users get the plain login page, with no bundle or request code, unlike openLogin.
     */
    private void openGiftsAndExtraBuy(boolean isZenpin) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isZenpin ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 19018, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getProduct();
        trackEvent(6849, MagicLogUtils.getFloorLabel(isZenpin));
        if (DataHelper.isUserLoggedIn(context)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", presenter.getProduct());
            bundle.putBoolean("gift_from_cart", false);
            bundle.putBoolean("isZenpin", isZenpin);
            UrlDispatcher.getInstance().resolveAction(context, "giftsandextrabuy://").withBundle(bundle).start();
        } else {
            UrlDispatcher.getInstance().resolveAction(context, "login://").start();
        }
    }

    private void openCommentDetail(View view, boolean isAdd, String option) {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(isAdd ? (byte) 1 : (byte) 0), option}, this, changeRedirect, false, 19027, new Class[]{View.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The comment in the MIN_VALUE slot must be non-null, because its fields are read while
        // building the URL.
        ProductComment comment = (ProductComment) view.getTag(Integer.MIN_VALUE);
        StringBuilder postlogInfo = new StringBuilder();
        String url = "commentdetail://pid=" + comment.product_id + "&mpid=" + comment.main_product_id +
                "&orderid=" + comment.order_id +
                "&cpath=" + comment.category_path +
                "&custid=" + comment.cust_id +
                "&toreply=" + (isAdd ? "1" : "0") +
                "&islong=" + (comment.isLong ? "1" : "0") +
                "&commentid=" + comment.comment_id;
        String jumpUrl = null;
        // A trailing "jumpUrl:" part is split off before the JSON parse, so only the JSON part is
        // parsed.
        if (!TextUtils.isEmpty(option) && option.contains("jumpUrl:")) {
            jumpUrl = option.substring(option.indexOf("jumpUrl:") + 8);
            option = option.substring(0, option.indexOf("jumpUrl:"));
        }
        if (!TextUtils.isEmpty(option)) {
            // For '{"comment_type":"a","position":"2","floor":"f"}' the log is
            // "comment_type=a#position=2#floor=f". getString throws on a missing key, and the log
            // keeps whatever was appended before that.
            try {
                JSONObject json = NBSJSONObjectInstrumentation.init(option);
                postlogInfo.append("comment_type=");
                postlogInfo.append(json.getString("comment_type"));
                postlogInfo.append("#");
                postlogInfo.append("position=");
                postlogInfo.append(json.getString("position"));
                postlogInfo.append("#");
                postlogInfo.append("floor=");
                postlogInfo.append(json.getString("floor"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A usable jump URL replaces the detail link. Case 41 passes a null option, so it always
        // opens the detail link with an empty log.
        if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl) && !"null".equals(jumpUrl.toLowerCase())) {
            openLinkWithLog(jumpUrl, postlogInfo.toString());
            return;
        }
        openLinkWithLog(url, postlogInfo.toString());
    }

    private void onImageCarryClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19030, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only views carrying an Integer in the image-carry tag slot are handled. Anything else is
        // ignored.
        if (view.getTag(R.id.tag_magic_img_carry) == null) {
            return;
        }
        Object obj = view.getTag(R.id.tag_magic_img_carry);
        if (obj instanceof Integer) {
            // The pending event is recorded for every Integer code, including codes with no case
            // below.
            presenter.getMagicProduct().setPendEvent(((Integer) obj).intValue());
            switch ((int) obj) {
                case 26:
                    onSingleBannerClick(view);
                    break;
                case 42:
                    openCommunity(view);
                    break;
                case 44:
                    collectProduct(view);
                    break;
                case 47:
                    openColorSizeDialog(false);
                    break;
                case 56: {
                    trackEventDefault(4022);
                    onBannerClick(view);
                    break;
                }
                case 59:
                case 60:
                    // Both codes open the full-screen image viewer at the first image.
                    openImageViewer(0);
                    break;
                case 90: {
                    String link = (String) view.getTag(Integer.MAX_VALUE);
                    if (StringUtils.isEmpty(link)) {
                        return;
                    }
                    openLinkWithLog(link, "floor=shopbanner");
                    break;
                }
                case 91: {
                    trackEventDefault(7024);
                    onColorSizeSelected(view);
                    break;
                }
                case 98: {
                    String url = (String) view.getTag(Integer.MAX_VALUE);
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    // The host context must be the product activity, because of the cast below.
                    LinkedHashMap<String, String> spMap = new LinkedHashMap<String, String>(16);
                    spMap.put("floor", "单品社群");
                    spMap.put("linkUrl", url);
                    MagicProductActivity activity = (MagicProductActivity) context;
                    activity.postlog(7009, spMap);
                    openLinkWithLog(url, "floor=storebanner");
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * The chosen item is stored on the product before the dialog opens. A ClassCastException or
     * any other exception here is swallowed silently.
     */
    private void onColorSizeSelected(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19031, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            presenter.getProduct().colorSizeItem = (ProductItem) view.getTag(Integer.MAX_VALUE);
            openColorSizeDialog(true);
        } catch (Exception ex) {

        }
    }

    /**
     * Opens the image viewer at the banner floor's current page index.
     */
    private void onBannerClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19032, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductBannerFloor bannerFloor = (ProductBannerFloor) view.getTag(Integer.MAX_VALUE);
        if (bannerFloor == null) {
            return;
        }
        openImageViewer(bannerFloor.pageIndex);
    }

    private void openImageViewer(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageIndex)}, this, changeRedirect, false, 19033, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // bigImages must be non-null, because addAll throws on null. The share flag comes from the
        // presenter's scroll listener.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.addAll(getProduct().bigImages);
        Intent intent = new Intent();
        intent.setClass(context, NewZoomImageActivity.class);
        intent.putExtra("URLS", imageList);
        intent.putExtra("POSITION", pageIndex);
        intent.putExtra("review_info", true);
        intent.putExtra("is_from_product", true);
        intent.putExtra("product", getProduct());
        intent.putExtra("isShowShare", presenter.getScrollListener().isSharable());
        context.startActivity(intent);
    }

    private void onSingleBannerClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19034, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing banner model does nothing. Otherwise the banner's URL opens with the
        // bottom-banner floor log.
        ProductSingleBannerFloor bannerFloor = (ProductSingleBannerFloor) view.getTag(Integer.MAX_VALUE);
        if (bannerFloor == null) {
            return;
        }
        openLinkWithLog(bannerFloor.bannerUrl, "floor=底部banner");
    }

    /**
     * The stored context is cast to NormalActivity, and the certification check decides whether
     * the deferred action runs.
     */
    @Override
    public final void writeComment(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeRedirect, false, 19035, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // check certification
        CertificationChecker.check((NormalActivity) context, new DeferredAction(this, url));
    }

    /**
     * Opens the book comment editor; called from {@link DeferredAction}.
     */
    void openCommentEdit(String logInfo) {
        if (PatchProxy.proxy(new Object[]{logInfo}, this, changeRedirect, false, 19036, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns before logging when the product is not loaded.
        if (getProduct() == null) {
            return;
        }
        trackEvent(7018, logInfo);
        ProductScore productScore = presenter.getMagicProduct().mProductScore;
        int isShortPage = productScore != null && !TextUtils.isEmpty(productScore.content)
                && TextUtils.isEmpty(productScore.long_content) ? 1 : 0;
        openLink(joinStrings("bookcommentedit://", "product_id=", getProduct().id, "&main_product_id=", getProduct().main_product_id,
                "&commentid=", "&longcommentid=", "&isshortorlongpage=".concat(String.valueOf(isShortPage))));
    }

    /**
     * Builds the same search bundle as searchByKeyword, but fills the publisher field instead of
     * the keyword.
     */
    private void searchByPublisher(String publisher, String descText) {
        if (PatchProxy.proxy(new Object[]{publisher, descText}, this, changeRedirect, false, 19039, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        bundle.putString("publisher", publisher);
        bundle.putBoolean("is_prouduct_author_more", true);
        openLinkWithBundle("search://", bundle, descText);
    }

    private void searchByKeyword(String keyword, String descText) {
        if (PatchProxy.proxy(new Object[]{keyword, descText}, this, changeRedirect, false, 19041, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        bundle.putString("keyword", keyword);
        bundle.putBoolean("is_prouduct_author_more", true);
        openLinkWithBundle("search://", bundle, descText);
    }

    private void openCustomerService() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The customer-service link carries the product and shop ids. The product card is appended
        // as UTF-8-encoded JSON in the data parameter.
        String url = "ddim://&source_page=product&source_content=" + presenter.getMagicProduct().pid + "&shop_id=" + presenter.getProduct().shop_id + "&shop_type=" + presenter.getProduct().shop_type + "&dd_shop_id=" + presenter.getProduct().dd_shop_id;
        String image = "";
        if (presenter.getMagicProduct().mProduct.smallImages != null && !presenter.getMagicProduct().mProduct.smallImages.isEmpty()) {
            image = presenter.getMagicProduct().mProduct.smallImages.get(0);
        }
        String price = "";
        // The price is read from model slot 2, cast to ProductPriceFloor. If that slot is empty,
        // an empty price is sent.
        if (presenter.getModel(2) != null) {
            price = ((ProductPriceFloor) presenter.getModel(2)).price;
        }
        IMCardModel imCardModel = new IMCardModel();
        imCardModel.id = presenter.getMagicProduct().pid;
        imCardModel.name = presenter.getMagicProduct().mProduct.name;
        imCardModel.picurl = image;
        imCardModel.price = price;
        try {
            url = url + "&data=" + URLEncoder.encode(NBSGsonInstrumentation.toJson(new Gson(), imCardModel), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        openLink(url);
    }

    private void openCommunity(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19015, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing comment does nothing. Otherwise the commenter's community page opens.
        ProductComment comment = (ProductComment) view.getTag(Integer.MIN_VALUE);
        if (comment == null) {
            return;
        }
        openLink("mycommunity://cust_id=" + comment.cust_id);
    }

    /**
     * Login comes first. If claimPriceCoupon opens the coupon page, buy-now is skipped.
     */
    private void handleCouponFlow() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!checkLoggedIn()) {
            return;
        }
        if (!claimPriceCoupon()) {
            getDetailPresenter().onBuyNowClick();
        }
    }

    /**
     * @return true if the coupon claim page was opened; false otherwise
     */
    private boolean claimPriceCoupon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19021, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (presenter.getMagicProduct() == null) {
            return false;
        } else {
            // Only a price floor with a non-blank coupon apply id opens the coupon page, under
            // request code 20001. Every other case returns false so the caller falls back to
            // buy-now.
            if (presenter.getMagicProduct().priceFloor != null) {
                String serialNum = presenter.getMagicProduct().priceFloor.couponApplyId;
                if (StringUtils.isBlank(serialNum)) {
                    return false;
                }
                Bundle bundle = new Bundle();
                bundle.putString(couponSerialNumKey, serialNum);
                UrlDispatcher.getInstance().resolveAction(context, "selfcouponget://").startForResult(20001, bundle);
                return true;
            }
            return false;
        }
    }


    private void openLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // skipBind is set, and request code 16 lets the host tell this login result apart.
        Bundle bundle = new Bundle();
        bundle.putBoolean("skipBind", true);
        UrlDispatcher.getInstance().resolveAction(context, "login://").withBundle(bundle).withRequestCode(16).start();
    }


    private ProductDetailPresenter getDetailPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19047, new Class[0], ProductDetailPresenter.class);
        if (result.isSupported) {
            return (ProductDetailPresenter) result.result;
        } else {
            // Item presenter 1 is assumed to be the ProductDetailPresenter. The cast throws if it
            // is not.
            return (ProductDetailPresenter) presenter.getItemPresenter(1);
        }
    }

    final Product getProduct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19048, new Class[0], Product.class);
        if (result.isSupported) {
            return (Product) result.result;
        } else {
            return presenter.getProduct();
        }
    }

    private void openLink(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeRedirect, false, 19042, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every plain link gets the fixed assist log "tab=商品".
        UrlDispatcher.getInstance().resolveAction(context, url).withAssistLog("tab=商品").start();
    }

    private void openLinkWithLog(String url, String assistLog) {
        if (PatchProxy.proxy(new Object[]{url, assistLog}, this, changeRedirect, false, 19043, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tab suffix is appended to the given log. "floor=x" becomes "floor=x#tab=商品", and an
        // empty log becomes "#tab=商品".
        UrlDispatcher.getInstance().resolveAction(context, url).withAssistLog(assistLog + "#tab=商品").start();
    }


    private void openLinkWithBundle(String url, Bundle bundle, String assistLog) {
        if (PatchProxy.proxy(new Object[]{url, bundle, assistLog}, this, changeRedirect, false, 19045, new Class[]{String.class, Bundle.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same assist-log rule as openLinkWithLog, with the bundle attached before starting.
        UrlDispatcher.getInstance().resolveAction(context, url).withBundle(bundle).withAssistLog(assistLog + "#tab=商品").start();
    }

    private void openLinkForResult(String url, int code) {
        if (PatchProxy.proxy(new Object[]{url, Integer.valueOf(code)}, this, changeRedirect, false, 19046, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the plain tab log and starts the target under the given request code.
        UrlDispatcher.getInstance().resolveAction(context, url).withAssistLog("tab=商品").withRequestCode(code).start();
    }

    /**
     * @param items parts joined in order
     */
    private String joinStrings(String... items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 19049, new Class[]{String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            sb.append(item);
        }
        return sb.toString();
    }


    @Override
    public final void openPriceReductionNotify() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a price floor in model slot 2, nothing opens.
        ProductPriceFloor model = (ProductPriceFloor) presenter.getModel(2);
        if (model == null) {
            return;
        }
        Double originPrice = NumberParser.toDouble(model.price);
        Double salePrice = originPrice;
        // The sale price is the lower of the price and the VIP price when a VIP price exists. For
        // price 59.00 and VIP 49.5, salePrice is 49.5 and is sent as "49.50".
        if (!StringUtils.isEmpty(model.vipPrice)) {
            salePrice = Math.min(NumberParser.toDouble(model.price),
                    NumberParser.toDouble(model.vipPrice));
        }
        String productIdParam = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;
        String param = "pricereductionnotification://productId="
                + productIdParam + "&salePrice=" + new DecimalFormat("0.00").format(salePrice);
        openLinkForResult(param, shortDelayMs);
    }

    @Override
    public final void openArrivalNotify() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the price-reduction notice, this checks login itself. mProduct must be non-null
        // for the shop id.
        if (!checkLoggedIn()) {
            return;
        }
        String productIdParam = getProduct().colorSizeItem != null ? getProduct().colorSizeItem.itemId : getProduct().id;
        String shopIdParam = presenter.getMagicProduct().mProduct.shop_id;
        String param = "productarrivenotify://product_id="
                + productIdParam + "&shop_id=" + shopIdParam;
        openLinkForResult(param, longDelayMs);
    }

    @Override
    public final void contactCustomerService() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only service types 1 to 3 log the tab event and open the chat. Any other type does
        // nothing.
        switch (presenter.getMagicProduct().costomerServiceType) {
            case 1:
            case 2:
            case 3:
                trackEvent(6741, MagicLogUtils.getTabTag(presenter.getDetailView().getCurrentTab()));
                openCustomerService();
                break;

            default:
                break;
        }
    }

    @Override
    public final void toggleFavorite() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The current wishlist flag decides the direction. The negated state goes to the detail
        // presenter, and the keyboard is hidden only when adding.
        if (!checkLoggedIn()) {
            return;
        }
        if (getProduct().in_wishlist) {
            getDetailPresenter().loadCollectState(false);
        } else {
            getDetailPresenter().loadCollectState(true);
            presenter.getDetailView().hideKeyboard();
        }
    }

    @Override
    public final void release() {
        // After this call, onClick's null guard drops clicks. Helpers called directly would
        // dereference null.
        context = null;
        presenter = null;
    }

    /**
     * Ignores a click that arrives within 500 ms of the previous one.
     *
     * @return boolean
     */
    private boolean isDoubleTouch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19050, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // For a last accepted click at 1000 and now 1300, the gap of 300 is ignored, and
        // lastClickTime is not updated. A burst of clicks is therefore measured from the last
        // accepted one. A gap of exactly 0 passes, and abs covers a clock that moved backward.
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - lastClickTime);
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void trackEvent(int eventType, String tabTag) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventType), tabTag}, this, changeRedirect, false, 19052, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All events go out under page id 1010 with empty extra fields and the given tag string.
        AppLogger.logEvent(context, 1010, eventType, "", "", 0, tabTag);
    }

    private void trackEventDefault(int eventType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventType)}, this, changeRedirect, false, 19053, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        trackEvent(eventType, "");
    }

    /**
     * Posts the comment click info carried in the JSON option string.
     */
    private void logCommentInfo(String options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeRedirect, false, 19054, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // JSON keys that are missing give "", and values whose text is "null" are dropped. The map
        // is posted only when the host is the product activity, even if it ends up empty.
        // Malformed JSON posts nothing.
        if (TextUtils.isEmpty(options)) {
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(options);
            String comment_type = json.optString("comment_type");
            if (!TextUtils.isEmpty(comment_type) && !"null".equals(comment_type.toLowerCase())) {
                map.put("comment_type", comment_type);
            }
            String position = json.optString("position");
            if (!TextUtils.isEmpty(position) && !"null".equals(position.toLowerCase())) {
                map.put("position", position);
            }
            String floor = json.optString("floor");
            if (!TextUtils.isEmpty(floor) && !"null".equals(floor.toLowerCase())) {
                map.put("floor", floor);
            }
            if (context instanceof MagicProductActivity) {
                MagicProductActivity activity = (MagicProductActivity) context;
                activity.postlog(4028, map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
