/*
 * Plain holder pairing a product id with its intro text for AddBooklistRequest.
 */
package com.dangdang.discovery.biz.create.model;

public final class ProductItem2 {
	public String productId;
	public String intro;
}
