/*
 * Plain data holder for a product with its price, review figures, tags and selling shop, plus
 * nested shop and tag types.
 */
package com.dangdang.model;

import java.util.List;

public class MoreBussinessInfo {
	public String name;
	
	public String product_id;

	public String ddprice;

	public int total_review_count;

	public String high_common_rate;

	public List<ProductTags> productTags;

	public ShopInfo shop_info;

	public ProductTags productTag;

	public static class ShopInfo {
		public String name;
		public String id;
		public String shopRating;
		public String address;
	}

	public static class ProductTags {
		public String name;
	}
}
