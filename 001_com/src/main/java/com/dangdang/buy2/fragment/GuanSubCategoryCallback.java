/*
 * Handles a loaded list of sub-categories for one GuanInfo. Each child takes copies of that info's
 * settings. The first time the info gets children, it is inserted into the fragment's adapter
 * right after its parent and the list is scrolled. Loading then goes on with the first child if it
 * has no children yet, so a chain of first items is filled in level by level.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.GuanListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class GuanSubCategoryCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final GuanInfo info;
	final GuanFragment fragment;
	final int offset;
	final int position;
	final boolean scrollToParent;
	final GuanListResponse response;

	GuanSubCategoryCallback(GuanFragment guanFragment, GuanListResponse listResponse, GuanInfo guanInfo, boolean toParent, int scrollPosition, int scrollOffset) {
		fragment = guanFragment;
		response = listResponse;
		info = guanInfo;
		scrollToParent = toParent;
		position = scrollPosition;
		offset = scrollOffset;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12816, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Stops when the fragment is destroyed or has no adapter, so a late response does not
		// touch the list.
		if (fragment.destroyed || fragment.adapter == null) {
			return;
		}

		List guanInfos = response.getGuanInfos();
		if (guanInfos != null && !guanInfos.isEmpty()) {
			GuanInfo item;
			// Each loaded child inherits the settings of the info it belongs to
			for(Iterator iterator = guanInfos.iterator(); iterator.hasNext(); item.floorIdentification = info.floorIdentification) {
				item = (GuanInfo)iterator.next();
				item.subInfo = info;
				item.parentInfo = info.parentInfo;
				item.componentId = info.componentId;
				item.modelName = info.modelName;
				item.categoryTab = info.categoryType;
				item.timeRegion = info.timeRegion;
				item.isChildren = info.isChildren;
				item.showSubTab = info.showSubTab;
				item.productNums = info.productNums;
			}

			// Children are attached only if the info has none yet. A repeat response for an info
			// that already has items changes nothing, but it still reaches notifyLoadFinished.
			if (info.items == null || info.items.isEmpty()) {
				info.items = guanInfos;
				info.level = 1;
				GuanInfo subInfo = info.parentInfo;
				List parentItems = fragment.adapter.getItems();
				int parentPos = parentItems.indexOf(subInfo);
				// Insertion needs the parent to be in the adapter and the info to be the parent's
				// selected child, meaning its index in the parent's items equals the parent's
				// position. For example, with the parent at adapter position 3, the info goes in
				// at 4. With scrollToParent set, the list then scrolls to 3 with offset 0;
				// otherwise the saved position and offset are restored.
				if (parentPos >= 0 && parentPos < fragment.adapter.getItemCount() && subInfo != null && subInfo.items != null
						&& subInfo.items.indexOf(info) == subInfo.position) {
					fragment.adapter.insertItem(parentPos + 1, info);
					if (scrollToParent) {
						fragment.layoutManager.scrollToPositionWithOffset(parentPos, 0);
					} else {
						fragment.layoutManager.scrollToPositionWithOffset(position, offset);
					}
				}

				item = (GuanInfo)guanInfos.get(0);
				if (item.items == null || item.items.isEmpty()) {
					// The last argument is passed as false for this follow-up load.
					GuanFragment.loadSubCategory(fragment, item, scrollToParent, position, offset, false);
				}
			}
		}
		// Runs after every response that passes the guard above, whether or not any children
		// arrived.
		fragment.notifyLoadFinished();
	}
}
