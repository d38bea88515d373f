/*
 * Describes one cell of the bookshelf grid: a book, a sale header, a shadow, or a left or right
 * blank spacer, chosen by viewType. As an ItemBinder it reports its own viewType, maps that type
 * to a view holder class, and hands itself over as the bound model for every type. As a
 * ResultParser it fills the book fields from a JSON object.
 */
package com.dangdang.buy2.bookshelf.model;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.bookshelf.VH.BookShelfBlankVH;
import com.dangdang.buy2.bookshelf.VH.BookShelfItemVH;
import com.dangdang.buy2.bookshelf.VH.BookShelfSaleHeadVH;
import com.dangdang.buy2.bookshelf.VH.BookShelfShadowVH;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BookShelfItemModel implements ItemBinder<BookShelfItemModel>,ResultParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 书籍VH
	 */
	public static final int BOOK_SHELF_SALE_HEAD_VH = 1;
	public static final int BOOK_SHELF_ITEM_VH = 2;
	public static final int BOOK_SHELF_SHADOW_VH = 3;
	/**
	 * The spacer cells pair with the span constants: left blank 24 plus three books of 114 (342)
	 * plus right blank 10 fills the total of 376.
	 */
	public static final int BOOK_SHELF_LEFT_BLANK = 4;
	public static final int BOOK_SHELF_RIGHT_BLANK = 5;
	/**
	 *  总跨度
	 */
	public static final int TOTAL_SPAN_COUNT = 376;
	/**
	 * 左间距 24
	 */
	public static final int BOOK_SHELF_LEFT_BLANK_SPAN = 24;
	/**
	 * 右间距 10
	 */
	public static final int BOOK_SHELF_RIGHT_BLANK_SPAN = 10;
	/**
	 * 书本跨度 342/3=114(三列)
	 */
	public static final int BOOK_SHELF_ITEM_SPAN = 114;
	/**图片url*/
	public String bookImage;
	public String bookId;
	public String bookName;
	public boolean isSelected;//是否选中
	/**
	 * Set at construction; getItemType returns it unchanged and bindVHClass maps it to a view
	 * holder.
	 */
	public int viewType;

	public boolean showSelectedFlag;//删除时是否显示“选中”标识


	public BookShelfItemModel() {
		this.viewType = BOOK_SHELF_ITEM_VH;
	}

	public BookShelfItemModel(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public void parser(JSONObject object) {
		if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 7087, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// optString yields an empty string for a missing key, so these fields are non-null after
		// parsing.
		bookImage =object.optString("book_image");
		bookName=object.optString("book_name");
		bookId =object.optString("book_id");
	}

	@Override
	public int getItemType(int position, BookShelfItemModel model) {
		return viewType;
	}

	@Override
	public Class<?> bindVHClass(int type) {
		// Both blank types share one view holder; any type not listed returns null.
		switch (type) {
			case BOOK_SHELF_SALE_HEAD_VH:
				return BookShelfSaleHeadVH.class;
			case BOOK_SHELF_ITEM_VH:
				return BookShelfItemVH.class;
			case BookShelfItemModel.BOOK_SHELF_SHADOW_VH:
				return BookShelfShadowVH.class;
			case BookShelfItemModel.BOOK_SHELF_LEFT_BLANK:
			case BookShelfItemModel.BOOK_SHELF_RIGHT_BLANK:
				return BookShelfBlankVH.class;
		}
		return null;
	}

	@Override
	public Object bindModel(int type, BookShelfItemModel model) {
		return this;
	}
}
