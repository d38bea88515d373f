/*
 * Applies a product-detail price response to the presenter's product state. If the page view is
 * still valid and the response passes its check, it copies promotion, gift, group, service,
 * presale, coupon and price data from the ProductDetailRequest into the product. It also refreshes
 * the banner floor and the floating group-buy bar, binds the price and sends an exposure message.
 * After that, unless the view was invalid, it takes part in a two-flag handshake on the page that
 * posts one MagicStatusEvent.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.request.ProductDetailRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Built per request with the presenter, the request that holds the parsed response, and the id the
 * price was asked for; productId decides which price slot the result lands in.
 */
public final class ProductResponseCallback implements RequestCallback {
    /**
     * Static redirect checked by PatchProxy at each method entry; when it reports a call as
     * supported, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    final ProductDetailPresenter page;
    final ProductDetailRequest response;
    final String productId;

    ProductResponseCallback(ProductDetailPresenter page, ProductDetailRequest response, String productId) {
        this.page = page;
        this.response = response;
        this.productId = productId;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18883, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Returns before any state or loading flag is touched, so a response for a gone view
        // neither writes to the page nor completes the handshake.
        if (page.isViewInvalid()) {
            return;
        }
        // A failed check skips every product update but still falls through to the handshake
        // below.
        if (!response.checkResponse()) {
        } else {
            page.product.isFirstInit = false;

            Product mProduct = page.product.mProduct;

            page.product.hasDownNotify = response.isHasDownNotify();


            page.product.promoModels = response.getPromoList();
            page.product.giftID = response.getGiftId();
            page.product.promotionID = response.getPromoId();
            page.product.productBottomModel = response.getBottomModel();
            page.product.groupInfo = response.getGroupInfo();



            // Both the big and the small atmosphere image take the same value from the response.
            page.product.mProduct.atmosphere_image_big = response.getAtmosphereImage();
            page.product.mProduct.atmosphere_image_small = response.getAtmosphereImage();
            page.product.serviceTip = response.getServiceShow();
            page.product.serviceTipDialog = response.getServiceDialogShow();
            page.product.saleCount = response.getSaleCount();

            // Presale rules and buy limit are only overwritten when the response carries presale
            // info; otherwise earlier values stay.
            if (response.getPresaleInfo() != null) {
                mProduct.preSaleRules = response.getPresaleInfo().rules;
                mProduct.presale_limit_buy_num = response.getPresaleInfo().limitBuyNum;
            }

            // The current type is saved in lastProductType before the price floor's type replaces
            // it; with no price floor both are left unchanged.
            if (response.getPriceFloor() != null) {
                page.product.lastProductType = mProduct.type;
                mProduct.type = response.getPriceFloor().type;
            }

            // The model under key -2 is cast to the banner floor; when present it gets the new
            // atmosphere image, a refresh flag and the disinfect tag.
            ProductBannerFloor floor = (ProductBannerFloor) page.presenter.getModel(-2);
            if (floor != null) {
                floor.atmosphere_image = response.getAtmosphereImage();
                floor.refreshAtmosphereImage = true;
                floor.disinfectTag = response.getDisinfectTag();
            }

            mProduct.activityModels = this.response.activityModels;

            page.product.mProduct.priceInfo = this.response.priceInfo;

            // A non-empty group-buy link marks the product as group-buy, logs the group button
            // event and shows the floating bar, passing false for dataType "0" and true for any
            // other value; without a link the bar is given null.
            if (!TextUtils.isEmpty(this.response.priceInfo.link_url_app)) {//拼团相关
                page.product.isPinTuan = true;
                AppLogger.logEvent(this.page.getContext(), 1010, 6403, "", "", 0, "model_name=groupbtn");
                if (StringUtils.toSafeString(mProduct.priceInfo.dataType).equals("0")) {
                    this.page.presenter.getDetailView().showFloatData(mProduct.priceInfo, false);
                } else {
                    this.page.presenter.getDetailView().showFloatData(mProduct.priceInfo, true);
                }
            } else {
                page.product.isPinTuan = false;
                this.page.presenter.getDetailView().showFloatData(null, false);
            }

            // With a color/size item, only a matching itemId takes the new price info and price_1
            // as its price; e.g. productId "123" with itemId "456" leaves the item unchanged.
            // Without one, the product's own id must match.
            if (mProduct.colorSizeItem != null) {
                if (productId.equals(mProduct.colorSizeItem.itemId)) {
                    mProduct.colorSizeItem.priceInfo = this.response.priceInfo;
                    mProduct.colorSizeItem.price = this.response.priceInfo.price_1;
                }
            } else {
                if (productId.equals(mProduct.id)) {
                    mProduct.priceInfo = this.response.priceInfo;
                }
            }

            mProduct.mCoupons = response.getCoupons();



            page.getDetailView().bindPriceInfo(this.response.priceInfo);

            if (page.product.groupInfo != null) {
                // The message is the scroll listener's id key plus the product id, with the group
                // type appended when group info exists; e.g. key "k", id "123", type "2" gives
                // "k123#group_type=2".
                page.presenter.getDetailView().showMessage(page.presenter.getScrollListener().getIdKey() + productId + "#group_type=" + StringUtils.toSafeString(page.product.groupInfo.activityType));
            } else {
                page.presenter.getDetailView().showMessage(page.presenter.getScrollListener().getIdKey() + productId);
            }
        }

        // The price result is pending until the address result has come too; whichever comes
        // last clears both flags and posts one status-0 event.
        page.is_loading_data = true;
        if (page.is_loading_end) {
            page.is_loading_data = false;
            page.is_loading_end = false;
            EventBus bus = EventBus.getDefault();
            MagicStatusEvent event = MagicStatusEvent.obtain();
            event.status = 0;
            bus.post(event);
        }

    }
}
