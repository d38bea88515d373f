/*
 * Serializable base item: title, price and subTitle default to empty strings, the other fields to
 * null.
 */
package com.dangdang.buy2.common.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
	public String title = "";
	public String price = "";
	public String subTitle = "";
	public String imageUrl;

	public String productId;
	public String extra;

}
