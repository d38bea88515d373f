/*
 * Serializable holder for one promotion's display and rule data. Most values are kept as strings,
 * including counts, limits and prices; count is the one int field.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Promotion implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These type codes are strings ("3" and "30"), the same type as promotionType, so they can be
	 * compared with it directly.
	 */
	public static final String PROMOTION_TYPE_SEND_ONE="3";
	public static final String PROMOTION_TYPE_SEND_MORE="30";
	public String shopId;
	public String promotionTitle;
	public String promotionName;
	public String promotionRule;
	public String promotionType;
	public ArrayList<GiftEntity> giftList;
	public String meetBuyTotalNum;
	public String promotionTips;
	public String promotionKey;
	public int count;
	public String productItemId;
	public String promotionId;
	public String promotionDesc;
	public String maxLimitBuy;
	public String collectionPrice;
	public String nextFavorePrice;
	// 获得的优惠金额
	public String favorPrice;
	public String buyAgain;
	
	public boolean haveMobilePrice;//手机专享是否参加促销
}
