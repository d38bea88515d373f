/*
 * Plain holder for one product's id, name, prices, image, ad id, callback URL and wishlist flag;
 * every field starts null or false.
 */
package com.dangdang.model;

public class InnovationProduct {
	
	public String product_id;
	public String product_name;
	public String ddprice;
	public String original_price;
	public String img_url;
	public String ad_id;
	public String callback_url;
	public boolean in_wishlist;

}
