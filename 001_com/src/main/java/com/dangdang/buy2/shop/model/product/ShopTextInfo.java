/*
 * Title, subtitle, price and tag text for display, each starting as an empty string.
 */
package com.dangdang.buy2.shop.model.product;

public class ShopTextInfo {
    public String titleText = "";                //标题
    public String subtitleText = "";         //副标题
    public String priceText = "";                //价格
    public String tagText = "";                  //标签
}
