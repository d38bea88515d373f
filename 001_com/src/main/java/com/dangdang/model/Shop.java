/*
 * Holds a shop's id, name, image URL and promotion text, all defaulting to null.
 */
package com.dangdang.model;

public class Shop {

	public String shop_id;
	public String shop_name;
	public String img_url;

	public String promotion;
	
}
