/*
 * Aggregates a user's ingot data: nickname, balance, pending amount, and the description,
 * transaction and expiry objects. The constructor creates those objects fresh, so they start
 * non-null and hold empty lists.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * 当当元宝用户信息
 */
public class IngotUserInfo implements Serializable{
	private static final long serialVersionUID = 7130347714662677275L;
	/*
	 * ddmes 昵称
	 */
	public String userNickname = "";
	/*
	 * 用户元宝数
	 */
	public String userIngotCount = "";
	/*
	 * 进行中的元宝数
	 */
	public String ongoing_yb = "";
	/*
	 * 元宝描述
	 */
	public IngotDesc ingotDesc;
	/*
	 * 交易信息
	 */
	public IngotTradeInfo ingotTradeInfo;
	/*
	 * 即将过期信息
	 */
	public IngotExpireInfo ingoutExpireInfo;

	/*
	 * 到账数
	 */
	public int arriveCount;
	
	/*
	 * 到账提示语，仅当返回结果为1、2时有值
	 */
	public String arriveMsg;
	
	/*
	 * 1元宝当面付款送
	 * 2生日送元宝
	 */
	public int msgType;
	
	/**
	 * Reassigns the three strings that already had empty initializers. msgType 0 is neither of the
	 * documented 1 or 2 values.
	 */
	public IngotUserInfo() {
		this.userNickname = "";
		this.userIngotCount = "";
		this.ongoing_yb = "";
		this.ingotDesc = new IngotDesc();
		this.ingotTradeInfo = new IngotTradeInfo();
		this.ingoutExpireInfo = new IngotExpireInfo();
		this.arriveCount = 0;
		this.arriveMsg = "";
		this.msgType = 0;
	}
}
