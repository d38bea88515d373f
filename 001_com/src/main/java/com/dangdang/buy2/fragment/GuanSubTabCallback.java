/*
 * Handles a ranking product reply for a tab, either as the first page (isRefresh false) or as a
 * further page (isRefresh true). The raw products are converted by GuanUtils.fromBookBang, and
 * each result gets the tab's context and level 2. The footer depends on the component id and on
 * the ranking link in the reply. A first page fills an empty tab and is inserted below the parent,
 * or below the sub-tab row when sub-tabs are shown. A further page goes before the last entry of
 * the owning tab's list, and into the adapter just before the row holding info.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.helper.GuanUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BookBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanSubTabCallback implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final BookBangRequest request;
	final GuanInfo info;
	final GuanFragment fragment;
	final int position;
	final int offset;
	final boolean isScrollToTop;
	final boolean isRefresh;

	GuanSubTabCallback(GuanFragment fragment,
	        BookBangRequest request, GuanInfo info, boolean isRefresh, boolean isScrollToTop,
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
				new Object[]{}, this, patchRedirect, false, 10818,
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
		List list = request.getProducts();
		if (list != null && !list.isEmpty())
		{
            // The raw list is read only through this conversion, which also receives the parent;
            // the loop below then sets parentInfo again on each result.
            List<GuanInfo> infos = GuanUtils.fromBookBang(list, info.parentInfo);
			for (GuanInfo cacItem : infos)
			{
				//一级导航
				cacItem.parentInfo = info.parentInfo;
				//模块id
				cacItem.componentId = info.componentId;
				//模块名称
				cacItem.modelName = info.modelName;
				//层级
				cacItem.level = 2;
				//楼层标识符
				cacItem.floorIdentification = info.floorIdentification;
			}
            if (!isRefresh)
            {
                String bangLink = request.getBangLink();
                // For "493" a footer is added only when the link is non-empty and not "-1". For
                // "494" it is always added with whatever link came back. Other ids get no footer.
                if ("493".equals(info.componentId))
                {
                    if (!TextUtils.isEmpty(bangLink) && !"-1".equals(bangLink))
                    {
                    	infos.add(GuanUtils.createFooter(info, bangLink));
                    }
                } else if ("494".equals(info.componentId))
                {
					infos.add(GuanUtils.createFooter(info, bangLink));
				}

                // A tab that already has children keeps them, and this first page is dropped.
                if (info.items == null || info.items.isEmpty())
                {
                    info.items = infos;
                    GuanInfo parentInfo = info.parentInfo;
                    int index = fragment.adapter.getItems().indexOf(parentInfo);
                    // With sub-tabs shown, products start two rows below the parent, after the
                    // sub-tab row; e.g. a parent at row 0 puts the first product at row 2. The
                    // bound of itemCount minus one makes sure a row exists after the parent.
                    if (info.showSubTab)
                    {
                    	if (index >= 0 && index < fragment.adapter.getItemCount() - 1)
                    	{
                    		GuanInfo subInfo = info.subInfo;
                            // The sub-tab must still be at the parent's recorded position and this
                            // tab at the sub-tab's; otherwise a late reply is not inserted.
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
                    	// Without sub-tabs, products go directly below the parent row.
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
            	GuanInfo parentInfo = info.parentInfo;
            	GuanInfo subInfo = info.subInfo;
            	// Appending needs both ancestors. With sub-tabs shown, the check goes one level
            	// higher through subInfo.subInfo.
            	if (parentInfo != null && subInfo != null)
				{
					List<GuanInfo> parentItems = parentInfo.items;
					if (info.showSubTab)
					{
						if (subInfo.subInfo != null && parentItems != null)
						{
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
                                                // Inserting at size minus one puts the new page
                                                // before the list's last entry; e.g. with 21 entries
                                                // the page starts at index 20. The non-empty check
                                                // keeps this index at 0 or more.
                                                int lastPosit = items.size();
                                                items.addAll(lastPosit - 1, infos);
                                                // The adapter gets the same items just before the
                                                // row holding info, pushing that row down.
                                                fragment.adapter.insertAll(index, infos);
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
                                        items.addAll(lastPosit - 1, infos);
                                        fragment.adapter.insertAll(index, infos);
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
