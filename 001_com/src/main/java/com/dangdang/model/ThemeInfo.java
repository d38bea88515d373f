/*
 * Topic page payload; every string starts empty and the product list, btn and webInfo are created
 * up front, so none of them start null.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class ThemeInfo {
	// 专题名称
	public String page_name = "";
	// 数据条数
	public String page_count = "";

	public String is_show_stock = "";

	public String errorCode = "";

	public String errorMsg = "";

	// 专题跳转地址
	public String component_id = "";

	// 专题商品列表
	public List<ProductSimpleInfo> product_list = new ArrayList<ProductSimpleInfo>();
	public Btn btn = new Btn();

	public CMSWebInfo webInfo = new CMSWebInfo();

}
