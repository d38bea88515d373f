/*
 * Serializable page model extending Entry: a title and page id, lists of poster tiles and query
 * icons, a marquee ad line, and a scrolling poster. It also holds a list of template views typed
 * as the base EntryView, so that list can hold any subclass and readers must check each element's
 * concrete type. Every field starts non-null.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.io.Serializable;
import java.util.ArrayList;

/* 快淘 */
public class ModelPocketMarket extends Entry implements Serializable
{
	private static final long serialVersionUID = -288939657856215526L;
	
	/* 名称 */
	public String mTitle = "";
	
	/* 页面标识 */
	public String mPageId = "";
	
	/* 图片1 */
	public ArrayList<EntryView.EntryViewImageTile> mPosterList = new ArrayList<EntryView.EntryViewImageTile>();
	
	/* 广告语 */
	public EntryView.EntryViewTextMarquee mTextLaba = new EntryView.EntryViewTextMarquee();
	
	/* 功能模块 */
	public ArrayList<EntryView.EntryViewImageQuery> mIconList = new ArrayList<EntryView.EntryViewImageQuery>();
	
	/* 模板 */
	public ArrayList<EntryView> mNewItemList = new ArrayList<EntryView>();
	
	/* 大图 */
	public EntryView.EntryViewImageScroll mNewPoster = new EntryView.EntryViewImageScroll();
	
}
