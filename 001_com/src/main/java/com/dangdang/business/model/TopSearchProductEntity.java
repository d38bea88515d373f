/*
 * Turns a parsed product ranking reply into the TopSearchModel the views use. transform copies the
 * remaining time into mCountDownTimer and converts each TopProductListBean, in list order, through
 * its own transform into a TopSearchProductItemInfo; page and pageSize are not carried into the
 * result. Each transform first asks PatchProxy and returns the patch's result when one is
 * supported. A new model is built on every call, so repeated calls never share item lists.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口解析Bean类
 */

public class TopSearchProductEntity implements EntityMapper<TopSearchModel<TopSearchProductItemInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 从当前时间到下一次榜单刷新时间的剩余时间
    public long remain = 0;

    // 分页页码
    public String page = "";

    // 每页条数
    public String pageSize = "10";

    public List<TopProductListBean> topProductList = new ArrayList<>();

    @Override
    public TopSearchModel<TopSearchProductItemInfo> transform() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1853, new Class[0], TopSearchModel.class);
        if (result.isSupported)
            return (TopSearchModel) result.result;
        TopSearchModel<TopSearchProductItemInfo> resultTopSearchModel = new TopSearchModel<>();
        // Copied once, so the model keeps the value as it was when transform ran.
        resultTopSearchModel.mCountDownTimer = remain;
        // An empty topProductList yields a model with an empty item list.
        for (TopProductListBean topProductListBean : topProductList) {
            resultTopSearchModel.mTopSearchItemList.add(topProductListBean.transform());
        }
        return resultTopSearchModel;
    }

    /**
     * One ranked product as parsed from the reply; every String field defaults to an empty string,
     * not null.
     */
    public static class TopProductListBean implements EntityMapper<TopSearchProductItemInfo> {

        public static ChangeQuickRedirect changeQuickRedirect;

        // 商品pid
        public String productId = "";

        // 商品标题
        public String productName = "";

        // 商品原价
        public String productPrice = "";

        // 商品电子书价格
        public String eBookPrice = "";

        // 商品shopid
        public String shopId = "";

        // 是否是Mobile only
        public boolean isMobileOnly = false;

        // 图片url
        public String imageUrl = "";

        public String searchCount = "";

        public String searchUserCount = "";

        @Override
        public TopSearchProductItemInfo transform() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1854, new Class[0], TopSearchProductItemInfo.class);
            if (result.isSupported)
                return (TopSearchProductItemInfo) result.result;
            // searchUserCount is not copied, and imageUrl is stored as mProductImage.
            TopSearchProductItemInfo resultTopSearchProductItemInfo = new TopSearchProductItemInfo();
            resultTopSearchProductItemInfo.mProductId = productId;
            resultTopSearchProductItemInfo.mProductName = productName;
            resultTopSearchProductItemInfo.mProductPrice = productPrice;
            resultTopSearchProductItemInfo.mEBookPrice = eBookPrice;
            resultTopSearchProductItemInfo.mProductImage = imageUrl;
            resultTopSearchProductItemInfo.mSearchCount = searchCount;
            resultTopSearchProductItemInfo.mShopId = shopId;
            resultTopSearchProductItemInfo.mIsMobileOnly = isMobileOnly;
            return resultTopSearchProductItemInfo;
        }
    }
}
