package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 渠道卡号详情
 */
public class BookDeliveryCodeEntity implements Serializable{
	/**
	 * 渠道卡号
	 */
	public long applyid;
	/**
	 * 面值
	 */
	public int faceValue;
	/**
	 * 礼金卡面值
	 */
	public String moneyDesc;
	/**
	 * 礼金卡号
	 */
	public long serialnum;
	/**
	 * 礼金券状态
	 */
	public String status;
	/**
	 * 激活时间
	 */
	public String activeDate;
	/**
	 * 失效时间
	 */
	public String endDate;
	/**
	 * 创建时间
	 */
	public String startDate;
	/**
	 * 使用范围
	 */
	public String scopeTypeDesc;
	/**
	 * 礼金券面额id
	 */
	public String moneyId;
	/**
	 * 可用商品
	 */
	public List<GiftCardEntity.ProductInfo> productInfos;
	/**
	 * 余额
	 */
	public String remainValue;
	/**
	 * 礼金券类型
	 */
	public String typeName;
	/**
	 * 是否绑定会员
	 */
	public int custId;
	/**
	 * 使用范围
	 */
	public int scopeType;
	/**
	 * 购买平台
	 */
	public int buySource;
	/**
	 * 购买平台
	 */
	public String buySourceDesc;
}
