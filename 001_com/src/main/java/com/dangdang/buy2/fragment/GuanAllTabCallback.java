/*
 * Handles the reply to a category-list request for one second-level tab. It puts a new "全部" entry
 * with the tab's category id first, gives every entry the tab's navigation context and its list
 * index, and stores the list as the tab's children. If the tab still sits at its parent's recorded
 * position, the tab row goes into the adapter just below the parent and the grid scrolls. The
 * fragment then loads the products of the first entry.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CategoryListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GuanAllTabCallback implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final CategoryListRequest request;
	final GuanInfo info;
	final GuanFragment fragment;
	final boolean isRefresh;
	/**
	 * Scroll target and pixel offset, restored after insertion when isRefresh is false.
	 */
	final int position;
	final int offset;
	final boolean isScrollToTop;

	GuanAllTabCallback(GuanFragment fragment, CategoryListRequest request, GuanInfo info,
	        boolean isRefresh, int position, int offset, boolean isScrollToTop)
	{
		this.fragment = fragment;
		this.request = request;
		this.info = info;
		this.isRefresh = isRefresh;
		this.position = position;
		this.offset = offset;
		this.isScrollToTop = isScrollToTop;
	}

	/**
	 * 全部标签页
	 */
	@Override
	public final void callBack()
	{
		// When a Robust patch is installed for this method and reports it as supported, the patch
		// runs instead and the body is skipped.
		if (PatchProxy.proxy(
				new Object[]{}, this, patchRedirect, false, 10819,
				new Class[]{},
				Void.TYPE).isSupported)
		{
			return;
		}
        // A destroyed fragment or a missing adapter drops the reply before any model or view is
        // touched, header views included.
        if (fragment.isDestroyed || fragment.adapter == null)
        {
            return;
        }
		List<GuanInfo> list = request.getCategories();
		if (list == null)
		{
			// A null category list becomes an empty one, so the tab still gets its "全部" entry.
			list = new ArrayList<>();
		}
		GuanInfo allInfo = new GuanInfo();
		allInfo.categoryId = info.categoryId;
		allInfo.categoryName = "全部";
		// Inserting at index 0 makes the new entry first, so the loop gives it position 0 and it
		// is the entry whose products are loaded later; e.g. two returned categories end up at
		// positions 1 and 2.
		list.add(0, allInfo);
		int i = 0;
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
			cacItem.categoryType = info.categoryType;
			//是否显示子分类
			cacItem.showSubTab = info.showSubTab;
			//每页数量
			cacItem.productNums = info.productNums;
			//楼层标识符
			cacItem.floorIdentification = info.floorIdentification;
			cacItem.position = i;
			i++;
		}

        // Only a tab with no children yet is filled; otherwise the new list is discarded and the
        // adapter is left as it was.
        if (info.items == null || info.items.isEmpty())
        {
            //更新分类列表
            info.items = list;
            info.level =1;
            //进一步更新商品列表
            GuanInfo parentInfo = info.parentInfo;
            int index = fragment.adapter.getItems().indexOf(parentInfo);
            // The row is inserted only when the parent is in the adapter and this tab is still at
            // the parent's recorded position, so a reply for a tab the user has left changes only
            // the model.
            if (index >= 0 && index < fragment.adapter.getItemCount()
                    && parentInfo != null && parentInfo.items != null && parentInfo.items.indexOf(info) == parentInfo.position)
            {
                fragment.adapter.insert(index + 1, info);
                if (isRefresh)
                {
                	// On refresh the parent row is scrolled to the top; otherwise the caller's
                	// saved position and offset are restored.
                	fragment.gridLayoutManager.scrollToPositionWithOffset(index, 0);
                } else
                {
                	fragment.gridLayoutManager.scrollToPositionWithOffset(position, offset);
                }
                //更新商品列表
                GuanInfo firstInfo = list.get(0);
                if (firstInfo.items == null || firstInfo.items.isEmpty())
                {
                	fragment.reloadSubCategories(firstInfo, isRefresh,
                            position, offset, isScrollToTop);
                }
            }
        }
		fragment.hideHeaderViews();
	}
}
