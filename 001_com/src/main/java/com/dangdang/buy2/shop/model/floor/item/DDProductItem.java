/*
 * Plain product entry for a literary IP shop, holding ids, name, image, prices and tags; every
 * string starts empty and the tag list starts non-null.
 */
package com.dangdang.buy2.shop.model.floor.item;

import com.dangdang.model.ProductTag;

import java.util.ArrayList;

/**
 * 文IP商品
 */
public class DDProductItem {
    public String productId = "";
    public String productName = "";
    public String shopId = "";

    public String imageUrl = "";
    public String salePrice = "";//当当价格
    public String originalPrice = "";
    public String showPriceName = "";//价格说明
    public ArrayList<ProductTag> productTags = new ArrayList<>();

    public int showDangdangsale;


}
