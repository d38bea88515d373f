/*
 * Presale price breakdown of deposit, balance and total, plus type and payment_parse, all strings
 * starting empty.
 */
package com.dangdang.buy2.model;

/**
 * [预售实体类]
 */
public class PresalePay {
	/** 预售定金 */
	public String presalePriceDeposit = "";
	/** 预售尾款 */
	public String presalePriceBalance = "";
	/** 预售总价 */
	public String presalePriceTotal = "";
	/** 预售类型 */
	public String presaleType = "";
	public String payment_parse = "";
}
