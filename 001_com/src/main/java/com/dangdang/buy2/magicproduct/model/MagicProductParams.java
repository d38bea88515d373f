/*
 * Bundles the values that one product-page action carries: quantity, text, tag, the selected
 * ProductItem, base product info, shipping, shop and extra info, and a coupon. Setters return this
 * so calls can be chained, and getters return the stored references unchanged. Fields start at
 * Java defaults: disabled, zero quantity and position, and null references.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.ProductItem;

public class MagicProductParams {

    private boolean enabled;
    private int quantity;
    private int position;
    private String text;

    private ProductItem productItem;
    private BaseProductInfo baseInfo;
    /**
     * shipInfo is typed TitleModel and priceInfo is typed ShopInfoModel; callers must pass those
     * types.
     */
    private TitleModel shipInfo;
    private ShopInfoModel priceInfo;
    private ExtraInfo2 extraInfo;
    private String tag;
    private MyCoupon coupon;

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * No method turns enabled back off, so once enable() has been called the object stays enabled.
     */
    public final MagicProductParams enable() {
        enabled = true;
        return this;
    }

    public final int getQuantity() {
        return quantity;
    }

    /**
     * The value isn't range-checked; zero or negative quantities are stored as given.
     */
    public final MagicProductParams setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public final String getText() {
        return text;
    }

    public final MagicProductParams setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * position has no setter or getter here; this method only resets it to 0.
     */
    public final MagicProductParams resetPosition() {
        this.position = 0;
        return this;
    }

    public final MagicProductParams setProductItem(ProductItem productItem) {
        this.productItem = productItem;
        return this;
    }

    public final ProductItem getProductItem() {
        return productItem;
    }

    public final TitleModel getShipInfo() {
        return shipInfo;
    }

    public final ShopInfoModel getPriceInfo() {
        return priceInfo;
    }

    public final ExtraInfo2 getExtraInfo() {
        return extraInfo;
    }

    public final MagicProductParams setShipInfo(TitleModel shipInfo) {
        this.shipInfo = shipInfo;
        return this;
    }

    public final MagicProductParams setPriceInfo(ShopInfoModel priceInfo) {
        this.priceInfo = priceInfo;
        return this;
    }

    public final MagicProductParams setExtraInfo(ExtraInfo2 extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public final String getTag() {
        return tag;
    }

    public final MagicProductParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final MagicProductParams setCoupon(MyCoupon coupon) {
        this.coupon = coupon;
        return this;
    }

    public final MyCoupon getCoupon() {
        return coupon;
    }

    public final BaseProductInfo getBaseInfo() {
        return baseInfo;
    }

    public final MagicProductParams setBaseInfo(BaseProductInfo baseInfo) {
        this.baseInfo = baseInfo;
        return this;
    }
}
