/*
 * Merges a product info refresh into the product already loaded in the presenter's model. On a
 * good reply it copies promo, gift, bottom bar, group, service, sale count and atmosphere data
 * into the model. It also updates the banner floor, the price info, the group button and the
 * coupons, refreshes the price floor and rebuilds the share URL for itemId. Whatever the reply, it
 * then marks the presenter's refresh as finished. If a menu reset was waiting for that, it clears
 * both flags and posts a type-0 MenuHolder.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.detail2.ProductInfoRequest;
import com.dangdang.buy2.magicproduct.menu.MenuHolder;
import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 商品信息刷新回调
 */
public final class ProductRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final ProductInfoRequest productResult;
    /**
     * 商品ID
     */
    final String itemId;

    /**
     * itemId decides which price slot takes the new price and forms the end of the share URL.
     */
    ProductRefreshCallback(MagicProductPresenter host, ProductInfoRequest productResult, String itemId) {
        this.host = host;
        this.productResult = productResult;
        this.itemId = itemId;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }

        // A good reply needs productModel.product to be set already, since it is dereferenced here
        // without a null check.
        if (productResult.checkResponse()) {
            host.productModel.pendingRefresh = false;
            Product product = host.productModel.product;

            host.productModel.refreshData = productResult.getRefreshData();
            host.productModel.promoList = productResult.getPromoList();
            host.productModel.giftId = productResult.getGiftId();
            host.productModel.promoId = productResult.getPromoId();
            host.productModel.bottomBar = productResult.getBottomBar();
            host.productModel.groupInfo = productResult.getGroupInfo();
            // Both image sizes get the same atmosphere image from the reply.
            host.productModel.product.atmosphere_image_big = productResult.getAtmosphereImage();
            host.productModel.product.atmosphere_image_small = productResult.getAtmosphereImage();

            host.productModel.serviceShow = productResult.getServiceShow();
            host.productModel.serviceDialogShow = productResult.getServiceDialogShow();
            host.productModel.saleCount = productResult.getSaleCount();

            // The banner floor under id -2 gets the atmosphere image, is marked ready and takes
            // the disinfect tag; without that floor this step is skipped.
            BannerItem bannerItem = (BannerItem) host.host.getFloorModel(-2);
            if (bannerItem != null) {
                bannerItem.extra = productResult.getAtmosphereImage();
                bannerItem.ready = true;
                bannerItem.statusHolder = productResult.getDisinfectTag();
            }

            product.activityModels = productResult.activityModels;
            //更新价格信息
            host.productModel.product.priceInfo = productResult.priceInfo;
            // product is the same object as productModel.product, so product.priceInfo below is
            // the value just set. For the button flag, dataType "0" gives false, while "1" or null
            // (turned into "" by nullToEmpty) gives true.
            if (!TextUtils.isEmpty(productResult.priceInfo.link_url_app)) {
                host.productModel.hasGroupButton = true;
                DebugLog.logEvent(host.getContext(), 1010, 6403, "", "", 0, "model_name=groupbtn");
                if (StringUtils.nullToEmpty((product).priceInfo.dataType).equals("0")) {
                    host.host.getProductView().setGroupButton((product).priceInfo, false);
                } else {
                    host.host.getProductView().setGroupButton((product).priceInfo, true);
                }
            } else {
                host.productModel.hasGroupButton = false;
                host.host.getProductView().setGroupButton(null, false);
            }

            // With a colour/size item, the new price goes to it only when its itemId matches;
            // otherwise product.id must match. Example: itemId "100" against colorSizeItem.itemId
            // "200" leaves the item's price unchanged.
            if (product.colorSizeItem != null) {
                if (itemId.equals(product.colorSizeItem.itemId)) {
                    product.colorSizeItem.priceInfo = productResult.priceInfo;
                    product.colorSizeItem.price = productResult.priceInfo.price_1;
                }
            } else {
                if (itemId.equals(product.id)) {
                    product.priceInfo = productResult.priceInfo;
                }
            }

            product.mCoupons = productResult.getCoupons();//更新优惠券信息
            host.getFloorAdapter().refreshPrice(productResult.priceInfo);
            // Example: prefix P, itemId "100" and groupType "2" give P100#group_type=2; a null
            // groupType gives P100#group_type=.
            if (host.productModel.groupInfo != null) {
                host.host.getProductView().setShareUrl(host.host.getUrlConfig().getShareUrlPrefix() + itemId + "#group_type=" + StringUtils.nullToEmpty(host.productModel.groupInfo.groupType));
            } else {
                host.host.getProductView().setShareUrl(host.host.getUrlConfig().getShareUrlPrefix() + itemId);
            }

        }
        // This runs after both good and failed replies, so a waiting menu reset is not left
        // pending by a failed refresh.
        host.refreshFinished = true;
        // Once the reset is posted, refreshFinished goes back to false and the pending flag is
        // cleared, so the reset fires only once.
        if (host.pendingMenuReset) {
            host.refreshFinished = false;
            host.pendingMenuReset = false;
            EventBus bus = EventBus.getDefault();
            MenuHolder holder = MenuHolder.obtain();
            holder.type = 0;
            bus.post(holder);
        }
    }
}
