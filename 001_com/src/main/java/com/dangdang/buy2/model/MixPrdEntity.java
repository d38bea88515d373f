/*
 * Serializable product card for mixed content. Both prices are Strings, so arithmetic or
 * comparison needs parsing first.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixPrdEntity implements Serializable{
    private static final long serialVersionUID = 1L;
    public String product_id; //商品id
    public String product_name; //商品名称
    public String sale_price; //优供价
    public String original_price; //零售价
    public String link_img; //图片地址
    public String link_url; //连接跳转
}
