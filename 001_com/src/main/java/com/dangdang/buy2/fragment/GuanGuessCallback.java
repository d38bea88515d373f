/*
 * Handles the recommendation reply for a tab. It can log a tracking event, and it adds a footer
 * when the tab has a floor link. On the tab's first load it stores the items as the tab's
 * children, inserts them below the parent row and scrolls. An empty or null reply changes nothing
 * except hiding the header views.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GuanGuessResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanGuessCallback implements ApiRequest.RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final GuanFragment fragment;
	final GuanInfo info;
	final GuanGuessResponse response;
	final boolean isTracking;
	final boolean isScrollToTop;
	final int position;
	final int offset;

	GuanGuessCallback(GuanFragment fragment, GuanGuessResponse response, boolean isTracking,
	        GuanInfo info, boolean isScrollToTop, int position, int offset)
	{
		this.fragment = fragment;
		this.response = response;
		this.isTracking = isTracking;
		this.info = info;
		this.isScrollToTop = isScrollToTop;
		this.position = position;
		this.offset = offset;
	}

	/**
	 * 为你推荐标签页
	 */
	@Override
	public final void callBack()
	{
		// A supported Robust patch for this method replaces the whole body.
		if (PatchProxy.proxy(
				new Object[]{}, this, patchRedirect, false, 10821,
				new Class[]{},
				Void.TYPE).isSupported)
		{
			return;
		}
        if (fragment.isDestroyed || fragment.adapter == null)
        {
            return;
        }
		List<GuanInfo> list = response.getItems();
		if (list != null && !list.isEmpty())
		{
			// Only the first item's request_id is logged, so one event is sent per reply, not per
			// item.
			if (isTracking)
			{
				GuanInfo guessInfo = list.get(0);
				String requestId = guessInfo.request_id;
				String text = "requestid=" + requestId
						+ "#model_name=mb_hall_tab_guess";
				DebugLog.logEventDetailed(fragment.getContext(),
						1201, 6403, "", "", 0, text);
			}
			// A floor link that is empty or "-1" adds no footer. Any other value adds a footer
			// carrying the link after the last item.
			if (!TextUtils.isEmpty(info.floorLinkUrl) && !"-1".equals(info.floorLinkUrl))
			{
				//添加专区入口
				GuanInfo footer = new GuanInfo();
				footer.floorIdentification = info.floorIdentification;
				//一级导航
				footer.parentInfo = info.parentInfo;
				//模块id
				footer.componentId = info.componentId;
				//模块名称
				footer.modelName = info.modelName;
				//类型
				footer.categoryType = info.categoryType;
				//链接
				footer.floorLinkUrl = info.floorLinkUrl;
				footer.categoryId = info.categoryId;
				footer.itemViewType = "dd_item_guan_footer";
				list.add(footer);
			}
			// Items already present on the tab are kept, and this reply is then dropped.
			if (info.items == null || info.items.isEmpty())
			{
				//更新三级列表
				info.items = list;
				//进一步更新商品列表
				GuanInfo parentInfo = info.parentInfo;
				int index = fragment.adapter.getItems().indexOf(parentInfo);
				// Insertion needs the parent to be in the adapter and this tab still at the
				// parent's recorded position. Otherwise only the model is updated.
				if (index >= 0 && index < fragment.adapter.getItemCount()
						&& parentInfo != null && parentInfo.items != null && parentInfo.items.indexOf(info) == parentInfo.position)
				{
					fragment.adapter.insertAll(index + 1, info.items);
					// isScrollToTop puts the parent row at the top; otherwise the caller's saved
					// position and offset are restored.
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
		fragment.hideHeaderViews();
	}
}
