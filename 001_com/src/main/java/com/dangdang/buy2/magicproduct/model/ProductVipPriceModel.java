/*
 * Holds the text that describes the VIP price rule.
 */
package com.dangdang.buy2.magicproduct.model;

public class ProductVipPriceModel{
	public String vipPriceRuleDes;
	
}
