/*
 * Groups one coupon with a share entry, a banner, product totals and a product list; both flags
 * start false.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

import java.util.List;

public class CouponProductInfo {
    public boolean showCartBar = false;//是否需要底部按钮或者优惠券信息
    public boolean hasGetCoupon = false;//初始化是否需要请求领取优惠券
    public EntryView.ShareEntryView shareInfo;
    public MyCoupon couponInfo;
    public String bannerImgUrl;
    public String bannerLinkUrl;
    public int productTotal;
    public int pageTotal;
    public List<BaseProductInfo> productList;

}
