/*
 * One rule step with money, reduction, discount and quantity values, all starting at zero.
 */
package com.dangdang.model;

public class PromotionRuleStepInfo {

	public int step = 0;

	public double money = 0;

	/**
	 * 立减
	 */
	public double reduce_price = 0;

	/**
	 * 折扣， 78表示7.8折
	 */
	public double discount = 0;
	
	/**
	 * 数量
	 */
	public int num = 0;
}
