/*
 * Serializable Entry grouping several ModelSaleGoods under one title, page id and scrolling image;
 * the goods list starts empty and each element carries its own scroll and goods view.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.io.Serializable;
import java.util.ArrayList;

/** 广告栏商品为一组 */
public class ModelSaleGoodsList  extends Entry implements Serializable
{
	private static final long serialVersionUID = -2239004936504107747L;

	/* 标题 */
	public String mTitle = "";
	
	/* 标识 */
	public String mPageId = "";

	/* 图片scroll */
	public EntryView.EntryViewImageScroll mScroll = new EntryView.EntryViewImageScroll();
	
	/* 商品集合 */
	public ArrayList<ModelSaleGoods> mGoodsList = new ArrayList<ModelSaleGoods>();
}
