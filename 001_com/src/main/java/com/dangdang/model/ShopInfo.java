/*
 * Carries a shop's status code, promotion text and three addresses for opening the shop; every
 * field starts as an empty string.
 */
package com.dangdang.model;

public class ShopInfo {
    public String type = "";			//店铺状况：0：无效店铺；1：有效店铺；2：无效店铺（与0店铺不同，5秒倒计时回详情）；3：商品为预约商品
    public String promotion = "";		//店铺促销文案
    public String shop_url = "";		//打开店铺唯一地址
    public String app_url = "";		//打开店铺App地址
    public String h5_url = "";			//打开店铺H5地址
}
