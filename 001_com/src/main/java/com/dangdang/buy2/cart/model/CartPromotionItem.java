package com.dangdang.buy2.cart.model;

import com.dangdang.model.GiftEntity;

import java.util.List;

/**
 * A promotion row of the cart (gift, extra-buy, e-book or point floor, or a shop promotion title).
 */
public class CartPromotionItem extends CartItem {
    public String id;
    public String type;
    public String title;
    public String tips;
    public String description;
    public String descText;
    public String tagText;
    public String promoType;
    public String promotionId;
    public String promotionType;
    public String shopId;
    public String productItemId;
    public String mainProductId;
    public String smallImage;
    public String giftInfo;
    public String pointTag;
    public String pointDesc;
    public boolean isJoined;
    /** Count-down of a flash sale, in ms. */
    public long countDown;
    public List<GiftEntity> gifts;
    public List<GiftEntity> giftList;
}
