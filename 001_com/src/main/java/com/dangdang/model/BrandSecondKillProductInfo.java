/*
 * Holds one brand flash-sale product with prices, progress, banner, purchase limits and shop id.
 */
package com.dangdang.model;

/**
 * 品牌秒杀商品信息
 */
public class BrandSecondKillProductInfo {
	
    public String img_url;
    /**
     * Boxed Double that can be null; unboxing a null value throws NullPointerException.
     */
    public Double buying_progress;
	public String sale_price;
	public String original_price;
	public String productName;
	public String productId;
	public String brandDescription;
	public String bannerImg;
	public String bannerLinkUrl;
	/**
	 * 是否是时间显示
	 */
	public boolean isTimeCounterFloor;
	/**
	 * 最大购买件数
	 */
	public int maxBuyN;
	/**
	 * 最小购买件数
	 */
	public int minBuyN;

	public String trace;

	public int shopId;

}
