/*
 * Product entry for shop floors, with prices kept as strings and int flags that are 0 until set.
 * ProductData extends it with a trace id. The tag list starts empty rather than null.
 */
package com.dangdang.buy2.shop.model.floor.item;

import com.dangdang.model.ProductTag;

import java.util.ArrayList;

/**
 * 商品
 *
 */
public class Product2Item {
    public String pid;//商品ID
    /**
     * Numeric type, unlike the String type field in the sibling item classes.
     */
    public int type;
    public String value;
    public String productName;//商品名称
    public String imageUrl;//商品图片
    public int isCatalogProduct;//是否编目品
    public String originalPrice;//商品价格
    public String salePrice;//商品优惠价格
    public int addCartButtonEnabled;
    public ArrayList<ProductTag> productTags = new ArrayList<>();
    public String createDate;
    public String addCartTips;
    public String showPriceName;
    public String atmosphereImage56x56;
    public String atmosphereImage180x180;//商品氛围图
    public boolean isAsync; //为true 则为异步加载  若为false则一次性加载
    public boolean isTimeBanner;
}
