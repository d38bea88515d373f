package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.IndexDataRequest;
import com.dangdang.buy2.index.main.IndexDataManager;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.GroupListModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.IndexModule;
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
        IndexDataManager dataManager = fragment.indexDataManager;
        // The caches are cleared for every response, success or failure, unless a patch takes over
        // this step.
        if (!PatchProxy.proxy(new Object[0], dataManager, IndexDataManager.changeRedirect, false, 16500, new Class[0], Void.TYPE).isSupported) {
            dataManager.floorCache.clear();
            dataManager.moduleCache.clear();
            dataManager.viewCache.clear();
        }
        // A null module, a module that is not a GroupListModule, or an empty group list all count
        // as a load failure.
        if (responseHolder.checkResponse()) {
            IndexModule module = responseHolder.module;
            if (module == null) {
                fragment.handleLoadFailure();
                return;
            }
            if (!(module instanceof GroupListModule)) {
                fragment.handleLoadFailure();
                return;
            }
            final GroupListModule listModule = (GroupListModule) module;
            List<FloorGroup> groups = listModule.groups;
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
            for (FloorGroup group : groups) {
                if (group == null) continue;
                fragment.cachedItems.addAll(group.items);
            }
            if (!fragment.cachedItems.isEmpty()) {
                for (IndexItem item : fragment.cachedItems) {
                    // One item with linkUrl "519" is enough to allow the recommend pop. This
                    // callback only ever sets the flag to true.
                    if ("519".equals(item.linkUrl)) {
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
