/*
 * Carries two public values: a rate string and an int tab flag.
 */
package com.dangdang.model;

public class ProductLabelInfo {
	
	
	/**好评率*/
	public String favorableRate;
	/**（0代表false，1代表true，2代表没值）1：显示当前商品tab(不管好评率有没有值),0:隐藏当前商品tab（包含无评论）*/
	public int showCurProductTab;
	
	
}
