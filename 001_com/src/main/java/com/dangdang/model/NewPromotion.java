/*
 * Serializable, cloneable promotion module for a page, with ids, type, layout and styling strings,
 * a product list and an optional nested NewPromotion title. It holds either one PromotionValue or
 * a list of them. The string constants give fixed model names and ids as text for comparison.
 * clone returns a shallow copy through Object.clone.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class NewPromotion implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final String MODEL_PIT_FLOOR1 = "pit_floor1";

	public static final String MODEL_PIT_FLOOR2 = "pit_floor2";

	public static final String MODEL_PIT_FLOOR3 = "pit_floor3";

	public static final String MORE = "more";

	public static final String MODEL_AD = "ad";

	public static final String MODEL_AD2 = "ad2";

	public static final String MODEL_PRODUCT_LIST1 = "product_list1";

	public static final String MODEL_HOT_STYLE1 = "hot_style1";

	public static final String MODEL_HOT_STYLE2 = "hot_style2";

	//二楼两个图片1楼一个小宽图
	public static final String MODEL_PRODUCTLIST_2 = "productlist_2";

	/**
	 * Ids are kept as strings, so they must be compared with equals on text, for example
	 * "256".equals(id).
	 */
	public static final String ID_256 = "256";

	public static final String ID_260 = "260";

	public static final String ID_304 = "304";

	public static final String ID_338 = "338";
	public static final String ID_339 = "339";
	public static final String ID_340 = "340";
	public static final String ID_341 = "341";
	public static final String ID_342 = "342";
	public static final String ID_343 = "343";
	public static final String ID_344 = "344";
	public static final String ID_346 = "346";
	public static final String ID_347 = "347";
	public static ChangeQuickRedirect changeQuickRedirect;

	public String pageId;
	public String objectId;
	public String type;
	public String sort;
	public String status;
	public String componentId;
	public String pageSize;
	public String loadTimes;
	public String pageCount;
	public String modelName;
	public String pagaName;
	public PromotionValue value;// 当type不为list时
	public List<PromotionValue> valueList;// 当type为list时
	public List<PromotionProduct> productList;
	public String belongToModel;
	public String columnTitle;
	public int index;
	public String backgroudColor;
	public String backgroudImg;
	public String floorIdentification;
	public String inHeight;
	public String bgcolor;// 横线
	public NewPromotion titlePromotion; //放在每个楼层上面，顶部的商品列表
	public String separateLine; //分割线颜色

	@Override
	public Object clone() {
		// A registered Robust patch supplies the copy instead.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36682, new Class[0], Object.class);
		if (result.isSupported) {
			return result.result;
		}
		try {
			// Object.clone copies field references only. The lists, value and titlePromotion are
			// shared with the original, so adding to productList on the copy also changes the
			// original.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Because the class implements Cloneable, super.clone does not throw here. Even if it
			// did, this branch returns a blank NewPromotion instead of an exception.
			return new NewPromotion();
		}
	}
}
