/*
 * Serializable Entry pairing one goods view with a scrolling image view, plus a title and page id;
 * every field starts non-null, as empty strings or fresh views.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.io.Serializable;

public class ModelSaleGoods  extends Entry implements Serializable
{
	private static final long serialVersionUID = -2239004936504107747L;

	/* 标题 */
	public String mTitle = "";

	/* 标识 */
	public String mPageId = "";

	/* 图片scroll */
	public EntryView.EntryViewImageScroll mScroll = new EntryView.EntryViewImageScroll();

	/* 商品信息 */
	public EntryView.EntryViewGoods mGoods = new EntryView.EntryViewGoods();
}
