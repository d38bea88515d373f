package com.dangdang.buy2.cart.model;

import com.dangdang.model.MyCoupon;

import java.util.List;

/**
 * A shop group in the cart. Every instance reports item type 7, which is how it differs from
 * CartItem3 entries (type 8).
 */
public class CartShop extends CartItem
{
    public String shopTag;

    public List<CartItem> subItems;

    public boolean isSelected = false;

    /** The shop's check box, in normal mode and in edit mode. */
    public boolean checked = false;
    public boolean editChecked = false;


    /**
     * shopName;
     */
    public String shopName;
    /**
     * shopId
     */
    public String shopId;

    /**
     * 商品
     */
    public List<CartItem3> products;


    /**
     * 商家优惠信息:活动以及优惠券
     */
    public List<MyCoupon> coupons;

    public CartPromotionItem shopPromotion;


    /**
     * 是否有赠品
     */
    public boolean hasGift = false;

    /**
     * 是否有优惠券
     */
    public boolean hasCoupon = false;

    /**
     * 组是否展开
     */
    public boolean isExpanded = false;

    /**
     * 商家类型
     */
    public String shopType;

    /**
     * 实际商家标，默认 MERCHANT
     */
    public String shopKind = "MERCHANT";

    /**
     * shopLogo
     */
    public String shopLogo;

    /**
     * 平台或商家网店url
     */
    public String shopUrl;

    /**
     * shopKind already starts as MERCHANT. The other flags start false.
     */
    public CartShop()
    {
        setType(7);
    }

}
