/*
 * Models one product of a checkout order: ids, name, image, price text, count and a set of
 * optional badges, namely a VIP note, a gift tag, a seven-day refund tag and a price statement.
 * giftProducts reuses this same class, so a gift is described exactly like a bought product and
 * may list gifts of its own. Every class is Serializable and can be changed through setters, so an
 * order can be passed between screens and adjusted after parsing.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one product row of the checkout answer; gift products use the same shape.
 */
public class ProductsEntity implements Serializable {
    /**
     * Ids are longs, and an absent id stays 0, so a 0 cannot be told apart from a missing id.
     */
    private long cartItemId;
    private long productId;
    private String productName;
    private String productImage;
    /**
     * productPrice is text as the answer gives it, ready to show, so any sum must parse it first.
     */
    private String productPrice;
    private int productCount;
    private String productSpecification;
    private String presaleDesc;
    private String volumeAndWeight;
    private Vip vip;
    private GiftTag giftTag;
    private FreeRefundIn7d freeRefundIn7d;
    private PriceStatement priceStatement;
    /**
     * This is a list of the same type, so the structure nests. Serialization and any walk over it
     * recurse into each gift's own giftProducts, and a null list must be checked before iterating.
     */
    private List<ProductsEntity> giftProducts;
    /**
     * Serializing a product also writes this field, so it works only if VirtualBundleEntity is
     * Serializable or the field is null.
     */
    private VirtualBundleEntity virtualBundleEntity;

    public long getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(long cartItemId) {
        this.cartItemId = cartItemId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getProductSpecification() {
        return productSpecification;
    }

    public void setProductSpecification(String productSpecification) {
        this.productSpecification = productSpecification;
    }

    public String getPresaleDesc() {
        return presaleDesc;
    }

    public void setPresaleDesc(String presaleDesc) {
        this.presaleDesc = presaleDesc;
    }

    public String getVolumeAndWeight() {
        return volumeAndWeight;
    }

    public void setVolumeAndWeight(String volumeAndWeight) {
        this.volumeAndWeight = volumeAndWeight;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public GiftTag getGiftTag() {
        return giftTag;
    }

    public void setGiftTag(GiftTag giftTag) {
        this.giftTag = giftTag;
    }

    public FreeRefundIn7d getFreeRefundIn7d() {
        return freeRefundIn7d;
    }

    public void setFreeRefundIn7d(FreeRefundIn7d freeRefundIn7d) {
        this.freeRefundIn7d = freeRefundIn7d;
    }

    public PriceStatement getPriceStatement() {
        return priceStatement;
    }

    public void setPriceStatement(PriceStatement priceStatement) {
        this.priceStatement = priceStatement;
    }

    public List<ProductsEntity> getGiftProducts() {
        return giftProducts;
    }

    public void setGiftProducts(List<ProductsEntity> giftProducts) {
        this.giftProducts = giftProducts;
    }

    public VirtualBundleEntity getVirtualBundleEntity() {
        return virtualBundleEntity;
    }

    public void setVirtualBundleEntity(VirtualBundleEntity virtualBundleEntity) {
        this.virtualBundleEntity = virtualBundleEntity;
    }

    /**
     * Each badge is its own Serializable type. A null badge object must be checked before its
     * getters are called.
     */
    public static class Vip implements Serializable {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * GiftTag and FreeRefundIn7d share the same shape, a text plus a color string, but are
     * separate types, each held in its own field of the product.
     */
    public static class GiftTag implements Serializable {
        private String content;
        private String color;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    public static class FreeRefundIn7d implements Serializable {
        private String content;
        private String color;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * PriceStatement carries a title, a body and closeButton. closeButton is text only, not a view
     * or an action.
     */
    public static class PriceStatement implements Serializable {
        private String title;
        private String content;
        private String closeButton;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCloseButton() {
            return closeButton;
        }

        public void setCloseButton(String closeButton) {
            this.closeButton = closeButton;
        }
    }
}
