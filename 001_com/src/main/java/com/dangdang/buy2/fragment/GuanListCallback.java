/*
 * Expands a tab of a chart floor with the books returned by a request. The books are converted to
 * rows under the tab's parent floor. They are inserted below that floor only if this tab is still
 * the selected one on the parent. After the destroyed check, the cache is saved whether or not
 * anything was inserted.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.helper.GuanInfoHelper;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BookBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanListCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final GuanFragment fragment;
	final int position;
	final int offset;
	final BookBangRequest response;
	final GuanInfo info;
	final boolean scrollToParent;

	GuanListCallback(GuanFragment fragment, BookBangRequest response, GuanInfo info, boolean scrollToParent, int position, int offset) {
		this.fragment = fragment;
		this.response = response;
		this.info = info;
		this.scrollToParent = scrollToParent;
		this.position = position;
		this.offset = offset;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12836, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (fragment.destroyed || fragment.adapter == null) {
			return;
		}
		List bangs = response.getList();
		if (bangs != null && bangs.size() > 0) {
			List<GuanInfo> infos = GuanInfoHelper.convertBookBangs(bangs, info.parentInfo);
			// Only a tab with no loaded items takes the result, so a second response for the same
			// tab leaves the first in place.
			if (info.items == null || info.items.isEmpty()) {
				info.items = infos;
				int parentIndex = fragment.adapter.getData().indexOf(info.parentInfo);
				if (parentIndex >= 0 && parentIndex < fragment.adapter.getItemCount()) {
					// 校验点击
					boolean match = false;
					GuanInfo parent = info.parentInfo;
					if (parent != null) {
						if (parent.items != null) {
							int childIndex = parent.items.indexOf(info);
							if (childIndex == parent.position) {
								match = true;
							}
						}
					}
					if (match) {
						fragment.adapter.addItems(parentIndex + 1, info.items);
						// scrollToParent brings the floor to the top; otherwise the position and
						// offset passed in by the caller are restored.
						if (scrollToParent) {
							fragment.layoutManager.scrollToPositionWithOffset(parentIndex, 0);
						} else {
							fragment.layoutManager.scrollToPositionWithOffset(position, offset);
						}
					}
				}
			}
		}
		fragment.saveCache();
	}
}
