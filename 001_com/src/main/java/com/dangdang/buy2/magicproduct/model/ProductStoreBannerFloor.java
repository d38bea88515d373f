/*
 * Store banner floor holding a result string and a link URL.
 */
package com.dangdang.buy2.magicproduct.model;

public class ProductStoreBannerFloor extends MagicModel {
	public String result;
	public String linkUrl;

}
