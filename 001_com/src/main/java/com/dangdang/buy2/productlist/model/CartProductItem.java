package com.dangdang.buy2.productlist.model;

/**
 * Link and tracking floor of one shop banner view, kept in the view's tag for
 * BannerShopClickListener.
 */
public final class CartProductItem {
    public final String link;
    public final String floor;

    public CartProductItem(String link, String floor) {
        this.link = link;
        this.floor = floor;
    }
}
