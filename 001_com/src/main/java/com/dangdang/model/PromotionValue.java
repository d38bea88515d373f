/*
 * Serializable banner entry that extends the banner adapter's item type, so instances can be
 * handed to that adapter; it carries image, link, shop, product and styling values.
 */
package com.dangdang.model;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;

import java.io.Serializable;

public class PromotionValue extends BannerPagerAdapter.BannerItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Even size and number-like values such as height, salePrice, currentDayTimes and probability
     * are stored as text, and every field is null until assigned.
     */
    public String height;
    public String advUrl;
    public String imgUrl;
    public String linkUrl;
    public String shopName;
    public String shopId;
    public String shopAddress;
    public String logoUrl;
    public String backgroudColor;
    public String textColor;
    public String productId;
    public String productName;
    public String salePrice;
    public String textDescription;
    public String currentDayTimes;
    public String probability;
    public String showWord;
}
