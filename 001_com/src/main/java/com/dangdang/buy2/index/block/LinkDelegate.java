/*
 * Attaches a click handler to a tab cell: bindItem reads the TabItem stored by setItemData, picks
 * a link field according to the tab type that HomeIndexUtils derives from tabCate, and hands that
 * link to a LinkClickListener. No view content is bound here.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.TabItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 *
 * 链接
 * 
 */
public final class LinkDelegate implements ItemBinder {
	public static ChangeQuickRedirect patchRedirect;
	private FloorNode itemData;

	public LinkDelegate() {
	}

	@Override
	public void resetViews(SuperViewHolder viewHolder) {

	}

	@Override
	public void bindItem(Context ctx, SuperViewHolder viewHolder, FloorSection floor) {
		if (PatchProxy.proxy(new Object[] { ctx, viewHolder, floor }, this,
				patchRedirect, false, 13370, new Class[] { Context.class, SuperViewHolder.class, FloorSection.class },
				void.class).isSupported) {
			return;
		}
		if (itemData == null || itemData.item == null) {
			return;
		}
		if (!(itemData.item instanceof TabItem)) {
			return;
		}
		final TabItem product = (TabItem) itemData.item;
		int tabType = HomeIndexUtils.getTabType(product.tabCate);
		// Type 2 takes subTabLabel, type 1 takes cainixihuanLink and type 0 takes subTabs. Any
		// other type keeps the empty string, and the listener is still attached with it.
		String link = "";
		// 栏目链接
		if (tabType == 2) {
			link = product.subTabLabel;

		} else if (tabType == 1) {
			link = product.cainixihuanLink;
		} else if (tabType == 0) {
			link = product.subTabs;
		}

		// 点击事件
		viewHolder.itemView.setOnClickListener(new LinkClickListener(this, link, product));
	}

	public void setItemData(FloorNode itemData) {
		this.itemData = itemData;
	}
}
