/*
 * Callbacks for the home view: show tabs, single products or labelled product lists; hide a
 * product; show floors as sections, sub-sections or guess blocks; and clear its data.
 */
package com.dangdang.buy2.home.contract;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component2.ProductDetail;
import com.dangdang.buy2.home.component2.ScrollImageItem;
import com.dangdang.buy2.recommend.item.RecommendLabel;

/**
 * 首页视图接口
 */
public interface HomeView {
	public void showTab(ScrollImageItem item,String pageId,boolean focus);
	public void showItem(ProductDetail item);
	public void showItemList(ProductDetail item,RecommendLabel label);
	public void hideItem(ProductDetail item);
	public void showSection(Floor item);
	public void showSubSection(Floor item);
	public void showGuess(Floor item);
	public void clearData();
}
