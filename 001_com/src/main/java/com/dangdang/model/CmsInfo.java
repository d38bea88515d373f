/*
 * View entry for a CMS block; items holds further CmsInfo objects of the same shape, so blocks can
 * nest to any depth.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

import java.util.List;

public class CmsInfo extends EntryView{
	public String modelName;
	public String imgUrl;
	public List<CmsInfo> items;
	public int pageNo;
	public String linkUrl;
    public String productId;
	public String productName;
	public String showWord;
	public String bgColor;
	public String textColor;
	public String price;
}
