/*
 * Holds one cart product as plain public fields that the parser writes and the cart views read,
 * and only hasText adds logic. Three of its fields hold CartPromotion objects, and CartPromotion
 * holds a list of CartProduct2 in turn, so the two types nest inside each other.
 */
package com.dangdang.buy2.cart.model;

import android.text.TextUtils;

import com.dangdang.model.CartAttribute;

import java.util.List;

/**
 * One product row of the cart, as the cart request parses it.
 */
public class CartProduct2 extends CartRowItem {
    public boolean addDisabled;
    public String addTime;
    public boolean allowCheck;
    public boolean available;
    public String batchId;
    public String cartDate;
    public String cartItemId;
    public List<CartAttribute> catalog;
    public boolean checked;
    public int count;
    public boolean countLocked;
    public String description;
    public boolean disabled;
    /**
     * Prices are kept as the server's strings, not as numbers, so any sum or comparison has to
     * parse them first and must handle a blank or malformed price there.
     */
    public String discountPrice;
    public boolean ebook;
    public boolean editChecked;
    public int editQuantity;
    /**
     * extraPromotion, selectPromotion and singlePromotions are CartPromotion rows, each of type 9,
     * and each can hold further products.
     */
    public CartPromotion extraPromotion;
    public boolean hasSelectPromotion;
    public String imageUrl;
    public boolean invalid;
    public int itemCount;
    public String itemId;
    public String kind;
    public String labelImage;
    public int limitBuyNum;
    public int limitCount;
    public String lowPrice;
    public int maxLimitBuy;
    public String maxLimitBuyTips;
    public String merchantKind;
    public String merchantName;
    public String message;
    public int minLimitBuy;
    public boolean offline;
    public boolean offShelf;
    public boolean originalChecked;
    public int originalCount;
    public String originalPrice;
    public int pointCount;
    public int pointNum;
    public int pointPrice;
    public boolean presale;
    public String price;
    public String priceReminder;
    public String primePrice;
    public int productCount;
    public String productId;
    public String productImage;
    public String productName;
    public String productTitle;
    public String promotionId;
    public String promotionType;
    public int purchaseLimit;
    public int quantity;
    public long receiveTime;
    public String reductionActivityId;
    public String remark;
    public String salePrice;
    public boolean selected;
    public CartPromotion selectPromotion;
    public CartSectionHeader selectPromotions;
    public long serverTime;
    public String shopId;
    public String shopIds;
    public boolean showLabel;
    public String showTag;
    public List<CartPromotion> singlePromotions;
    public String skuId;
    public int spuLimitBuyNum;
    public int stock;
    public boolean unavailable;
    public int unitPoint;

    public CartProduct2() {
        // Marks the row as kind 8, which sets it apart from promotion rows (9) and recommended
        // rows (3).
        setType(8);
    }

    /**
     * Whether the row carries a message. optString gives the text "null" for a JSON null, so that
     * literal counts as empty too.
     */
    public final boolean hasText() {
        // isEmpty runs first and also covers null, so equals is never called on a null message.
        // For example, null, "" and "null" all give false, while " " gives true.
        return !TextUtils.isEmpty(message) && !message.equals("null");
    }
}
