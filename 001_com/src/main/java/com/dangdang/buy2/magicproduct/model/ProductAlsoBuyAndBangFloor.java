/*
 * Drives a two-tab floor of also-bought products and a ranking. handler fixes the tab labels and
 * end links and sets hasBang from whether the product is a book, and bindViewType then picks view
 * type 25 with the ranking tab or 30 without it. The product lists, the async flags and curTab are
 * left for other code to fill.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Title: 排行榜和买了又买
 */
public class ProductAlsoBuyAndBangFloor extends MagicModel implements IMagicHandler, IModelBindType {
	public static ChangeQuickRedirect changeQuickRedirect;

	public boolean hasBang;
	public String pageTrace;
	public int tabRightEndLink;
	public int tabLeftEndLink;
	/**
	 * Index of the selected tab; it starts at 0 and nothing in this class changes it.
	 */
	public int curTab = 0;
	public String requestId;
	public boolean asyncBuy, asyncBang;// 是否异步加载过
	public String tabLeft, tabRight;
	public List<BaseProductInfo> alsoBuyProducts, bangProducts;// 买了又买和排行榜的数据

	public ProductAlsoBuyAndBangFloor() {
	}

	@Override
	public void bindViewType() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19087, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (hasBang) {
			setViewType(25);
		} else {
			setViewType(30);
		}
	}

	@Override
	public void handler(MagicProduct magicProduct) {
		this.hasBang = magicProduct.isBook;
		// Labels are fixed text: "people who bought this book also bought" on the left and
		// "ranking" on the right, with end links 6 and 7.
		tabLeft = "买此书的人还买了";
		tabLeftEndLink = 6;
		tabRight = "排行榜";
		tabRightEndLink = 7;
	}

}
