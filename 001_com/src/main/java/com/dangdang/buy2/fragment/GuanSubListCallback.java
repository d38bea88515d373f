/*
 * Handles the ranking-tab reply for a tab. Each returned entry becomes a child tab that carries
 * the tab's context. On the tab's first load the list is stored, the tab row is inserted below its
 * parent, and the first child's page is requested. Header views are hidden whenever the fragment
 * is alive.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangTabRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanSubListCallback implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final BangTabRequest2 request;
	final GuanInfo info;
	final GuanFragment fragment;
	final boolean isRefresh;
	final int position;
	final int offset;

	GuanSubListCallback(GuanFragment fragment, BangTabRequest2 request, GuanInfo info,
	        boolean isRefresh, int position, int offset)
	{
		this.fragment = fragment;
		this.request = request;
		this.info = info;
		this.isRefresh = isRefresh;
		this.position = position;
		this.offset = offset;
	}

	@Override
	public final void callBack()
	{
		// A supported Robust patch for this method replaces the whole body.
		if (PatchProxy.proxy(
				new Object[]{}, this, patchRedirect, false, 10817,
				new Class[]{},
				Void.TYPE).isSupported)
		{
			return;
		}
        if (fragment.isDestroyed || fragment.adapter == null)
        {
            return;
        }
		List<GuanInfo> list = request.getBangItems();
		if (list != null && !list.isEmpty())
		{
			// The tab's categoryType is copied into each child's categoryTab field, and timeRegion
			// and isChildren are passed down as well.
			for (GuanInfo cacItem : list)
			{
				//二级导航
				cacItem.subInfo = info;
				//一级导航
				cacItem.parentInfo = info.parentInfo;
				//模块id
				cacItem.componentId = info.componentId;
				//模块名称
				cacItem.modelName = info.modelName;
				//类型
				cacItem.categoryTab = info.categoryType;
				//时间区域
				cacItem.timeRegion = info.timeRegion;
				//儿童
				cacItem.isChildren = info.isChildren;
				//是否显示子分类
				cacItem.showSubTab = info.showSubTab;
				//每页数量
				cacItem.productNums = info.productNums;
				//楼层标识符
				cacItem.floorIdentification = info.floorIdentification;
			}
			if (info.items == null || info.items.isEmpty())
			{
				//更新二级栏目
				info.items = list;
				// The tab with its new children is marked level 1 before it is inserted as a row.
				info.level =1;
				//进一步更新三级列表
				GuanInfo parentInfo = info.parentInfo;
				int index = fragment.adapter.getItems().indexOf(parentInfo);
				// The row is inserted only when the parent is in the adapter and this tab is still
				// at the parent's recorded position.
				if (index >= 0 && index < fragment.adapter.getItemCount()
						&& parentInfo != null && parentInfo.items != null && parentInfo.items.indexOf(info) == parentInfo.position)
				{
					fragment.adapter.insert(index + 1, info);
					if (isRefresh)
					{
						fragment.gridLayoutManager.scrollToPositionWithOffset(index, 0);
					} else
					{
						fragment.gridLayoutManager.scrollToPositionWithOffset(position, offset);
					}
				}
				//更新三级列表
				GuanInfo firstInfo = list.get(0);
				// This request sits outside the insertion check, so the first child's page is
				// requested even when no row was inserted. It is skipped only when that child
				// already has items.
				if (firstInfo.items == null || firstInfo.items.isEmpty())
				{
					fragment.reloadCategoryPage(firstInfo, isRefresh,
							position, offset, false);
				}
			}
		}
		fragment.hideHeaderViews();
	}
}
