/*
 * Describes one purchasable product variant: its name, color, size, stock and notice flags, image
 * links, several price strings and optional mobile discount info.
 */
package com.dangdang.model;

public class ProductItem extends Entry {
    public String product_name;
    public String is_show_dimesion;
    public boolean is_sold_out; // 是否已售罄
    public boolean set_arrival_notice;  // 是否已到货登记
    public int stock_status;
    public int num;
    public String color = "";
    public String size = "";
    public String itemId = "";
    /**
     * Price fields default to "0" rather than empty, so an unassigned price reads as zero.
     */
    public String price = "0";
    public String promo_price = "0";
    public String show_price_name = "";
    public String item_mobile_exclusive_price = "0";       // 手机专享价
    public String itemImgUrl = "";
    public String itemImgLUrl = "";
    public String show_price;
    public String price_name_3;
    public String price_3;
    public String login_note;   // 已登录但购买限制
    public String login_url;    // 为空，表示不显示
    /**
     * Stays null unless assigned.
     */
    public ProductPriceInfo priceInfo;  // 手机优惠信息
}
