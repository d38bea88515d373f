/*
 * Title floor with a title, right-hand text and a type of NORMAL, LINK or TAG, NORMAL by default.
 */
package com.dangdang.buy2.magicproduct.model;

public class ProductTitleFloor extends MagicModel {
	public static final int NORMAL = 0;
	public static final int LINK = 1;
	public static final int TAG = 2;
	public int type = NORMAL;
	
	public String titleName;

	public String titleRight;

}
