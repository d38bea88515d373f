/*
 * Collects filter options in lists: TypeInfo lists for categories, brands and prices, and string
 * lists for attributes, checkboxes and shops. Each list is created empty and has no setter, and
 * the getters return the lists themselves, so callers fill them in place.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class FilterInfo {
	private List<TypeInfo> categories = new ArrayList<TypeInfo>();
	private List<TypeInfo> brands = new ArrayList<TypeInfo>();
	private List<TypeInfo> prices = new ArrayList<TypeInfo>();
	
	private List<String> attTitles = new ArrayList<String>();
	private List<String> attTitleIds = new ArrayList<String>();
	
	/**
	 * Nested lists whose outer lists start empty; nothing here keeps their sizes in step with
	 * attTitles or attTitleIds.
	 */
	private List<List<String>> attNames = new ArrayList<List<String>>();
	private List<List<String>> attIds = new ArrayList<List<String>>();
	private List<String> checkboxs = new ArrayList<String>();
	private List<String> shops = new ArrayList<String>();
	public List<List<String>> getAttIds() {
		return attIds;
	}
	public List<List<String>> getAttNames() {
		return attNames;
	}
	public List<String> getAttTitleIds() {
		return attTitleIds;
	}
	public List<String> getAttTitles() {
		return attTitles;
	}
	public List<TypeInfo> getBrands() {
		return brands;
	}
	public List<TypeInfo> getCategories() {
		return categories;
	}
	public List<String> getCheckboxs() {
		return checkboxs;
	}
	public List<TypeInfo> getPrices() {
		return prices;
	}
	public List<String> getShops() {
		return shops;
	}
}
