/*
 * Holds one page of a product listing: page count, total, a filter flag, the current and parent
 * category path, promotions, products, categories, image URLs and sort options. The list fields
 * start empty and have no setters, so callers fill the live lists returned by the getters; only
 * page count, total and the filter flag can be set.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class ProductListInfo {
	private int page_count=0;
	private String total="";
	/**
	 * The filter flag is a string that defaults to "1", not a boolean.
	 */
	private String isHasFilter="1";
	/**
	 * Starts as a new TypeInfo with no setter, so getCurrent_path never returns null.
	 */
	private TypeInfo current_path=new TypeInfo();
	private List<TypeInfo> parent_path=new ArrayList<TypeInfo>();
	private List<TypeInfo> promos=new ArrayList<TypeInfo>();
	private List<ProductSimpleInfo> products=new ArrayList<ProductSimpleInfo>();
	private List<TypeInfo> categorys=new ArrayList<TypeInfo>();
	private List<String> image_url=new ArrayList<String>();
	private List<String> sorts=new ArrayList<String>();

	public List<TypeInfo> getCategorys() {
		return categorys;
	}

	public TypeInfo getCurrent_path() {
		return current_path;
	}

	public List<String> getImage_url() {
		return image_url;
	}

	public String getIsHasFilter() {
		return isHasFilter;
	}

	public int getPage_count() {
		return page_count;
	}

	public List<TypeInfo> getParent_path() {
		return parent_path;
	}

	public List<ProductSimpleInfo> getProducts() {
		return products;
	}

	public List<TypeInfo> getPromos() {
		return promos;
	}

	public List<String> getSorts() {
		return sorts;
	}

	public String getTotal() {
		return total;
	}
	public void setIsHasFilter(String isHasFilter) {
		this.isHasFilter = isHasFilter;
	}
	public void setPage_count(int page_count) {
		this.page_count = page_count;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
