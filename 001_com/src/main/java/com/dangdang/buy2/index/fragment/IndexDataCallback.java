package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.IndexDataRequest;
import com.dangdang.buy2.index.home.FloorCache;
import com.dangdang.buy2.index.model.CategoryFloor;
import com.dangdang.buy2.index.model.FloorBase;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页请求回调
 */
public final class IndexDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    final IndexDataRequest responseHolder;

    IndexDataCallback(IndexFragment fragment, IndexDataRequest responseHolder) {
        this.fragment = fragment;
        this.responseHolder = responseHolder;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16419, new Class[0], Void.TYPE).isSupported) return;
        // Results arriving after the activity is gone or finishing, or before the view is created,
        // are dropped so no views are touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (!fragment.viewCreated) return;
        // The refresh header is closed before the response is checked, so it closes on failure
        // too.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.refreshComplete();
        }

        // 清空数据管理器中的缓存
        FloorCache dataManager = fragment.indexDataManager;
        // The loaded floors, holders and binders are cleared for every response, success or failure,
        // unless a patch takes over this step; the page's tabs (floorMap) were just written by the
        // request.
        if (!PatchProxy.proxy(new Object[0], dataManager, FloorCache.changeQuickRedirect, false, 16500, new Class[0], Void.TYPE).isSupported) {
            dataManager.requestStates.clear();
            dataManager.holderMap.clear();
            dataManager.adapterMap.clear();
        }
        // A null result, a result that is not a CategoryFloor, or an empty tab list all count
        // as a load failure.
        if (responseHolder.checkResponse()) {
            FloorBase module = responseHolder.result;
            if (module == null) {
                fragment.handleLoadFailure();
                return;
            }
            if (!(module instanceof CategoryFloor)) {
                fragment.handleLoadFailure();
                return;
            }
            final CategoryFloor listModule = (CategoryFloor) module;
            List<FloorTab> groups = listModule.tabs;
            if (groups == null || groups.isEmpty()) {
                fragment.handleLoadFailure();
                return;
            }
            fragment.hideErrorLayout();
            // loadFailed is reset only after the groups pass validation.
            fragment.loadFailed = false;
            if (fragment.cachedItems == null) {
                fragment.cachedItems = new ArrayList<>();
            }
            // The list is reused and cleared, so items from an earlier load never mix in. Null
            // groups are skipped.
            fragment.cachedItems.clear();
            for (FloorTab group : groups) {
                if (group == null || group.children == null) continue;
                fragment.cachedItems.addAll(group.children);
            }
            if (!fragment.cachedItems.isEmpty()) {
                for (FloorNode item : fragment.cachedItems) {
                    // One floor of code "519" is enough to allow the recommend pop. This
                    // callback only ever sets the flag to true.
                    if ("519".equals(item.code)) {
                        fragment.recommendPopAllowed = true;
                        break;
                    }
                }
            }
            fragment.renderList(fragment.cachedItems);

        } else {
            fragment.handleLoadFailure();
        }
    }
}
