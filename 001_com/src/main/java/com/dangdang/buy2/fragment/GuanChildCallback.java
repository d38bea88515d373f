/*
 * Handles a product-list reply for a tab, either as the tab's first page (isRefresh false) or as a
 * further page (isRefresh true). Each product gets the tab's navigation context and level 2. A
 * first page fills a tab that has no children yet and may gain a footer row. It is inserted into
 * the adapter below the parent row, or one row lower when a sub-tab row sits between them, and the
 * grid then scrolls. A further page is spliced in before the last entry of the owning tab's list,
 * and into the adapter just before the row holding info.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CategoryListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanChildCallback implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final CategoryListRequest request;
	final GuanInfo info;
	final GuanFragment fragment;
	final boolean isRefresh;
	/**
	 * Saved scroll position and offset, used when isScrollToTop is false.
	 */
	final int position;
	final int offset;
	final boolean isScrollToTop;

	GuanChildCallback(GuanFragment fragment,
	        CategoryListRequest request, GuanInfo info, boolean isRefresh, boolean isScrollToTop,
	        int position, int offset)
	{
		this.fragment = fragment;
		this.request = request;
		this.info = info;
		this.isRefresh = isRefresh;
		this.isScrollToTop = isScrollToTop;
		this.position = position;
		this.offset = offset;
	}

	@Override
	public final void callBack()
	{
		// A supported Robust patch for this method replaces the whole body.
		if (PatchProxy.proxy(
				new Object[]{}, this, patchRedirect, false, 10820,
				new Class[]{},
				Void.TYPE).isSupported)
		{
			return;
		}
        if (fragment.isDestroyed || fragment.adapter == null)
        {
            return;
        }
        //请求结束
        fragment.loadingMore = false;
		List<GuanInfo> list = request.getProducts();
		if (list != null && !list.isEmpty())
		{
			for (GuanInfo cacItem : list)
			{
				//一级导航
				cacItem.parentInfo = info.parentInfo;
				//模块id
				cacItem.componentId = info.componentId;
				//模块名称
				cacItem.modelName = info.modelName;
				//类型
				cacItem.categoryType = info.categoryType;
				//楼层标识符
				cacItem.floorIdentification = info.floorIdentification;
				//层级
				cacItem.level = 2;
			}
            if (!isRefresh)
            {
                // A footer row is appended only for component ids "493" and "494". It copies the
                // tab's context and points back to the tab through subInfo.
                if ("493".equals(info.componentId) || "494".equals(info.componentId))
                {
                    GuanInfo footer = new GuanInfo();
                    footer.floorIdentification = info.floorIdentification;
                    //二级导航
                    footer.subInfo = info;
                    //一级导航
                    footer.parentInfo = info.parentInfo;
                    //模块id
                    footer.componentId = info.componentId;
                    //模块名称
                    footer.modelName = info.modelName;
                    //类型
                    footer.categoryType = info.categoryType;
                    footer.categoryId = info.categoryId;
                    footer.categoryName = info.categoryName;
                    footer.showSubTab = info.showSubTab;
                    footer.productNums = info.productNums;
                    footer.position = 2;
                    footer.itemViewType = "dd_item_guan_footer";
                    list.add(footer);
                }
                // A tab that already has children keeps them; the new page is then neither stored
                // nor shown.
                if (info.items == null || info.items.isEmpty())
                {
                    info.items = list;
                    GuanInfo parentInfo = info.parentInfo;
                    int index = fragment.adapter.getItems().indexOf(parentInfo);
                    // With sub-tabs shown, the rows run parent, sub-tab row, then products, so
                    // products start two rows below the parent. For example, a parent at row 3
                    // puts the first product at row 5. The bound of itemCount minus one makes sure
                    // a row exists after the parent.
                    if (info.showSubTab)
                    {
                    	if (index >= 0 && index < fragment.adapter.getItemCount() - 1)
                    	{
                    		GuanInfo subInfo = info.subInfo;
                            // Both levels must still be selected: the sub-tab at the parent's
                            // recorded position and this tab at the sub-tab's. Otherwise a late
                            // reply for a tab the user left is not inserted.
                            if (parentInfo != null && subInfo != null
                                    && parentInfo.items != null && parentInfo.items.indexOf(subInfo) == parentInfo.position
                                    && subInfo.items != null && subInfo.items.indexOf(info) == subInfo.position)
                            {
                                fragment.adapter.insertAll(index + 2, info.items);
                                if (isScrollToTop)
                                {
                                	fragment.gridLayoutManager.scrollToPositionWithOffset(index, 0);
                                } else
                                {
                                	fragment.gridLayoutManager.scrollToPositionWithOffset(position, offset);
                                }
                            }
                    	}
                    } else
                    {
                    	// Without sub-tabs, products go directly below the parent row, with the
                    	// same check that this tab is still at the parent's recorded position.
                    	if (index >= 0 && index < fragment.adapter.getItemCount()
                                && parentInfo != null && parentInfo.items != null && parentInfo.items.indexOf(info) == parentInfo.position)
                        {
                        	fragment.adapter.insertAll(index + 1, info.items);
                        	if (isScrollToTop)
                            {
                            	fragment.gridLayoutManager.scrollToPositionWithOffset(index, 0);
                            } else
                            {
                            	fragment.gridLayoutManager.scrollToPositionWithOffset(position, offset);
                            }
                        }
                    }
                }
            } else
            {
            	// Appending needs both ancestors. With sub-tabs shown, the chain is checked one
            	// level further up through subInfo.subInfo.
            	GuanInfo parentInfo = info.parentInfo;
            	GuanInfo subInfo = info.subInfo;
            	if (parentInfo != null && subInfo != null)
				{
					List<GuanInfo> parentItems = parentInfo.items;
					if (info.showSubTab)
					{
						if (subInfo.subInfo != null && parentItems != null)
						{
							// Each level must match its parent's recorded position, the same
							// selection check as on the first-page path.
							int posit = parentItems.indexOf(subInfo.subInfo);
                            if (posit == parentInfo.position)
                            {
                                List<GuanInfo> subItems = subInfo.subInfo.items;
                                if (subItems != null)
                                {
                                    int index = subItems.indexOf(subInfo);
                                    if (index == subInfo.subInfo.position)
                                    {
                                        if (subInfo.items != null && !subInfo.items.isEmpty())
                                        {
                                            List<GuanInfo> items = subInfo.items;
                                            index = fragment.adapter.getItems().indexOf(info);
                                            if (index >= 0 && index <= fragment.adapter.getItemCount())
                                            {
                                                // Inserting at size minus one keeps the list's
                                                // current last entry last. For example, with 11
                                                // entries the new page starts at index 10. The
                                                // non-empty check above keeps this index at 0 or
                                                // more.
                                                int lastPosit = items.size();
                                                items.addAll(lastPosit - 1, list);
                                                // The same products go into the adapter just before
                                                // the row holding info, which moves down by the
                                                // page's length.
                                                fragment.adapter.insertAll(index, list);
                                                info.position++;
                                            }
                                        }
                                    }
                                }
                            }
						}
					} else
					{
						if (parentItems != null)
						{
							int posit = parentItems.indexOf(subInfo);
                            if (posit == parentInfo.position)
                            {
                                if (subInfo.items != null && !subInfo.items.isEmpty())
                                {
                                    List<GuanInfo> items = subInfo.items;
                                    int index = fragment.adapter.getItems().indexOf(info);
                                    if (index >= 0 && index <= fragment.adapter.getItemCount())
                                    {
                                        int lastPosit = items.size();
                                        items.addAll(lastPosit - 1, list);
                                        fragment.adapter.insertAll(index, list);
                                        info.position++;
                                    }
                                }
                            }
						}
					}
				}
            }
		}
		// Header views are hidden on every path that passes the alive check, including an empty
		// reply.
		fragment.hideHeaderViews();
	}
}
