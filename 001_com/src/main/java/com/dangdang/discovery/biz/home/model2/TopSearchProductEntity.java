/*
 * Maps the product ranking as received into a TopSearchModel of TopSearchProductItemInfo.
 * transform() builds a fresh model on each call, copies remain into mCountDownTimer, and converts
 * each TopProductListBean in list order. page and pageSize are not carried into the model.
 */
package com.dangdang.discovery.biz.home.model2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TopSearchProductEntity implements EntityMapper<TopSearchModel<TopSearchProductItemInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copied as is into mCountDownTimer; 0 when absent.
     */
    public long remain = 0;
    public String page = "";
    /**
     * A string default of "10"; transform() does not read it.
     */
    public String pageSize = "10";

    /**
     * transform() iterates this list with no null check, so replacing it with null makes
     * transform() throw NullPointerException.
     */
    public List<TopProductListBean> topProductList = new ArrayList<>();


    @Override
    public TopSearchModel<TopSearchProductItemInfo> transform() {
        // A Robust patch, when installed, supplies the result instead of the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26795, new Class[0], TopSearchModel.class);
        if (result.isSupported) {
            return (TopSearchModel) result.result;
        }
        TopSearchModel<TopSearchProductItemInfo> topSearchModel = new TopSearchModel<>();
        topSearchModel.mCountDownTimer = remain;
        // Items are added in list order, so the model keeps the ranking order; an empty list gives
        // a model with no items.
        for (TopProductListBean productListBean : topProductList) {
            topSearchModel.mTopSearchItemList.add(productListBean.transform());
        }
        return topSearchModel;

    }

    /**
     * One ranked product as received; transform() copies its fields into a new
     * TopSearchProductItemInfo.
     */
    public static class TopProductListBean implements EntityMapper<TopSearchProductItemInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String productId = "";
        public String productName = "";
        public String productPrice = "";
        public String eBookPrice = "";
        public String shopId = "";
        public boolean isMobileOnly = false;
        public String imageUrl = "";
        public String searchCount = "";
        /**
         * searchUserCount is not copied by transform(), and the item type has no field for it.
         */
        public String searchUserCount = "";

        @Override
        public TopSearchProductItemInfo transform() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26796, new Class[0], TopSearchProductItemInfo.class);
            if (result.isSupported) {
                return (TopSearchProductItemInfo) result.result;
            }
            // Field names differ between the two types; for example, imageUrl goes to
            // mProductImage, and all other values are copied by reference without change.
            TopSearchProductItemInfo productItemInfo = new TopSearchProductItemInfo();
            productItemInfo.mProductId = productId;
            productItemInfo.mProductName = productName;
            productItemInfo.mProductPrice = productPrice;
            productItemInfo.mEBookPrice = eBookPrice;
            productItemInfo.mProductImage = imageUrl;
            productItemInfo.mSearchCount = searchCount;
            productItemInfo.mShopId = shopId;
            productItemInfo.mIsMobileOnly = isMobileOnly;
            return productItemInfo;
        }
    }
}
