/*
 * Serializable page model extending Entry that groups a title, a page id, a list of image tiles, a
 * list of skip images, one scrolling poster and a book comment list.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every string, list and view field starts non-null, so readers can iterate over or fill them
 * without null checks.
 */
public class ModelBookSalon  extends Entry implements Serializable
{
	private static final long serialVersionUID = -288939657856215526L;
	
	/* 名称 */
	public String mTitle = "";
	
	/* 页面标识 */
	public String mPageId = "";
	
	/* 榜单 */
	public ArrayList<EntryView.EntryViewImageTile> mBangList = new ArrayList<EntryView.EntryViewImageTile>();
	
	/* Skip列表 */
	public ArrayList<EntryView.EntryViewImageSkip> mBookList = new ArrayList<EntryView.EntryViewImageSkip>();
	
	/* 大图 */
	public EntryView.EntryViewImageScroll mPoster = new EntryView.EntryViewImageScroll();
	
	/*图书评论*/
	public EntryView.EntryViewBookCommentList mBookComment = new EntryView.EntryViewBookCommentList();
}
