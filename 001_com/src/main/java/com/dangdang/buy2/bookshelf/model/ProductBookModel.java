/*
 * Describes one product row in a book list: either a book parsed from JSON or an end-of-list
 * marker. parser fills the fields and returns this so calls can be chained. setEndParam with a
 * non-null style turns the item into the end marker, after which bindModel hands the EndVH2 text
 * style to the binder instead of the model itself.
 */
package com.dangdang.buy2.bookshelf.model;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.bookshelf.VH.ProductBookVH;
import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class ProductBookModel implements ItemBinder<ProductBookModel>, JsonParser<ProductBookModel> {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 书籍VH
	 */
	public static final int PRODUCT_BOOK_VH = 1;

	public String bookId;
	public String bookName;
	public String bookAuthor;
	public String bookImageUrl;
	public String bookPublisher;
	public boolean isSelected;

	public int viewType;//为了展示这是一个END item

	public ProductBookModel() {
		this.viewType = PRODUCT_BOOK_VH;
	}

	public ProductBookModel(int viewType) {
		this.viewType = viewType;
	}

	/** draw view end字段 */
	private EndVH2.TextStyle endParam;

	public EndVH2.TextStyle getEndParam() {
		return endParam;
	}

	public void setEndParam(EndVH2.TextStyle endParam) {
		this.endParam = endParam;
		if(endParam !=null){
			// The end-marker type is -10 * 1000 + 5 = -9995, the same value bindModel checks; a
			// null style leaves viewType as it was.
			this.viewType = -10 * 1000 + 5;
		}
	}

	@Override
	public ProductBookModel parser(JSONObject object) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 7089, new Class[]{JSONObject.class}, ProductBookModel.class);
		if (result.isSupported) {
			return (ProductBookModel) result.result;
		}
		bookId = object.optString("id");
		bookName = object.optString("name");
		bookAuthor = object.optString("authorname");
		bookImageUrl = object.optString("image_url");
		bookPublisher = object.optString("publisher");
		return this;
	}

	/**
	 * Overrides whatever type the constructor or setEndParam set; moving it away from -9995 makes
	 * bindModel return the model again.
	 */
	public void setViewType(int vType){
		this.viewType=vType;
	}

	@Override
	public int getItemType(int i, ProductBookModel o) {
		return viewType;
	}

	@Override
	public Class<?> bindVHClass(int i) {
		// Only the book type maps here; every other type, -9995 included, returns null.
		switch (i) {
			case PRODUCT_BOOK_VH:
				return ProductBookVH.class;
		}
		return null;
	}

	@Override
	public Object bindModel(int i, ProductBookModel productBookModel) {
		if(i==(-10 * 1000 + 5)){
			return this.endParam;
		}
		return this;
	}
}
