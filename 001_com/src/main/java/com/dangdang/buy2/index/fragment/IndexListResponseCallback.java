/*
 * Handles the reply to an IndexDataRequest for the index list. When the fragment is still attached
 * and active, it ends the pull-to-refresh and clears the data manager. It then either shows the
 * empty state or flattens the children of every non-null FloorTab into the reused cachedItems list
 * and passes that list to showItems. A floor with code 519 in the list turns on
 * canShowRecommendPop.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.IndexDataRequest;
import com.dangdang.buy2.index.model.CategoryFloor;
import com.dangdang.buy2.index.model.FloorBase;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the index list with the floors returned by the request.
 */
public final class IndexListResponseCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;
    final IndexDataRequest response;

    IndexListResponseCallback(IndexFragment fragment,
            IndexDataRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[] {
		}, this, changeQuickRedirect, false, 13495,
				new java.lang.Class[] {
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        if (fragment.getActivity() == null
                || fragment.getActivity().isFinishing()) {
            return;
        }
        // An inactive fragment ignores the reply, so the refresh indicator and old data are left
        // as they are.
        if (!fragment.isActive) {
            return;
        }
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.refreshComplete();
        }
        // Cleared before the response is checked, so a failed or empty reply also drops the
        // previous data.
        fragment.dataManager.clear();
        if (response.checkResponse()) {
            FloorBase result = response.result;
            if (result != null) {
                // Only a CategoryFloor carries tabs; any other floor type is shown as empty.
                if (!(result instanceof CategoryFloor)) {
                    fragment.showEmpty();
                    return;
                }
                List<FloorTab> tabs = ((CategoryFloor) result).tabs;
                if (tabs == null || tabs.isEmpty()) {
                    fragment.showEmpty();
                    return;
                } else {
                    fragment.hideLoading();
                    fragment.showError = false;
                }

                // Created once and then reused, so showItems gets the same list instance on each
                // successful reply.
                if (fragment.cachedItems == null) {
                    fragment.cachedItems = new ArrayList<>();
                }
                fragment.cachedItems.clear();
                for (FloorTab tab : tabs) {
                    if (tab != null) {
                        fragment.cachedItems.addAll(tab.children);
                    }
                }
                if (!fragment.cachedItems.isEmpty()) {
                    // 有编号为519的楼层时允许显示推荐弹窗
                    for (FloorNode node : fragment.cachedItems) {
                        if ("519".equals(node.code)) {
                            // This callback only sets the flag to true; a later reply without
                            // floor 519 does not clear it here.
                            fragment.canShowRecommendPop = true;
                            break;
                        }
                    }
                    fragment.showItems(fragment.cachedItems);
                } else {
                    fragment.showItems(fragment.cachedItems);
                }
            } else {
                fragment.showEmpty();
                return;
            }
        } else {
            fragment.showEmpty();
        }
    }
}
