/*
 * Plain holder for one promotion's tip data, with every field public and set directly. Ids, type
 * and is_expired start at -1, and most strings start at "", so unset values read as those defaults
 * and not as null.
 */
package com.dangdang.model;

import java.util.ArrayList;

/**
 * 优惠信息model
 */
public class PromotionTips {
	public long promotion_id = -1;
	public int promotion_type = -1;
	public String promotion_name = "";

	public String word = "";
	public String activity_date = "";
	public int is_expired = -1;
	public PromotionRule promotionRule = new PromotionRule();
	// 会员价
	public String collection_price = "";
	// 购物车数量
	public int cart_total_count = 0;
	public ArrayList<CartProduct> cart_product_list = new ArrayList<CartProduct>();

	// 广告图
	public String banner_image = "";
	// 广告链接地址
	public String banner_link = "";
	// 广告描述
	public String banner_description = "";
	/**
	 * These three fields, checkedPrice and targetPrice have no initializer and stay null until
	 * assigned.
	 */
	public String description;
	public String descriptionFloor;
	public String descriptionTitle;

	public String checkedPrice;
	public long activityStartDate;
   public String targetPrice;
	public long systemDate, localDate;

}
