/*
 * Holds one top-of-search category: name, ids, path and filter parameter.
 */
package com.dangdang.model;

/**
 * 搜索页顶部的分类
 */
public class SearchTitleCategory {

	public String name;
	public int guan_id;
	public int category_id;
	public String category_path;
	public String filter_param;

}
