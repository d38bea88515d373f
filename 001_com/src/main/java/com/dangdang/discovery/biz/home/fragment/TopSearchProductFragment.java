/*
 * Supplies the product-list variant of a paged top-search tab by filling the hooks of
 * TopSearchBaseFragment. newInstance binds the tab data; createRequest builds a
 * TopSearchProductRequest for the current tabId and pageIndex, and getSearchModel and getPageSize
 * read back from dataRequest, cast to that same type. initAdapter wraps the model's item list in a
 * product adapter, and onPageLoaded turns an adapter position into a product action with a
 * tracking string and dispatches it.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.dangdang.business.model.TopSearchModel;
import com.dangdang.business.model.TopSearchProductItemInfo;
import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.adapter.TopSearchProductListAdapter;
import com.dangdang.discovery.biz.home.a.TopSearchProductRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TopSearchProductFragment extends TopSearchBaseFragment {

    public static ChangeQuickRedirect patchRedirect; // 补丁修复工具

    /**
     * Static factory; a patched result returns without creating an instance.
     */
    public static TopSearchProductFragment newInstance(TopSearchTabInfo tabInfo, List<TopSearchTabInfo> subTabList, String keywordTracking) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, subTabList, keywordTracking}, null, patchRedirect, true, 31162, new Class[]{TopSearchTabInfo.class, List.class, String.class}, TopSearchProductFragment.class);
        if (result.isSupported) {
            return (TopSearchProductFragment) result.result;
        } else {
            TopSearchProductFragment instance = new TopSearchProductFragment();
            // Tab, sub-tab list and keyword tracking are bound before the fragment is handed out.
            instance.bindTab(tabInfo, subTabList, keywordTracking);
            return instance;
        }
    }

    @Override
    public final void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31164, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Expects model to be non-null here; the adapter is built over
            // model.mTopSearchItemList.
            adapter = new TopSearchProductListAdapter(getContext(),
                    model.mTopSearchItemList, R.layout.item_top_search_product);
        }
    }

    @Override
    public final TopSearchModel getSearchModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31165, new Class[0], TopSearchModel.class);
        if (result.isSupported) {
            return (TopSearchModel) result.result;
        } else {
            // The cast holds only when dataRequest is the TopSearchProductRequest that
            // createRequest returns.
            return ((TopSearchProductRequest) dataRequest).getProductModel();
        }
    }

    @Override
    @NonNull
    public final ApiRequest2 createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31166, new Class[0], ApiRequest2.class);
        if (result.isSupported) {
            return (ApiRequest2) result.result;
        } else {
            // A new request is built from the current tabId and pageIndex on each call.
            return new TopSearchProductRequest(getContext(), tabId, pageIndex);
        }
    }

    @Override
    public final int getPageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31167, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return ((TopSearchProductRequest) dataRequest).getPageSize();
        }
    }

    @Override
    public final void onPageLoaded(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 31163, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With a header row, adapter position 1 maps to item 0.
        if (adapter.hasHeaderView()) {
            position--;
        }
        String productId = ((TopSearchProductListAdapter) adapter).getItem(position).mProductId;
        String action = "product://pid=" + productId;
        String subTabTracking = "";
        // The sub-tab part is added only when the current tabId differs from the main tab's id, a
        // sub tab index is selected and the sub-tab adapter has an item there.
        if (!TextUtils.equals(tabInfo.mTabId, tabId)
                && selectedSubTabIndex >= 0 && subTabAdapter.getItem(selectedSubTabIndex) != null) {
            subTabTracking = ("#subTab=" + ((TopSearchTabInfo) subTabAdapter.getItem(selectedSubTabIndex)).mTabName
                    + "#subCid=" + tabId);
        }
        // Positions are 1-based in tracking; tab "Fiction", id "10", sub tab "Sci-fi" with tabId
        // "12" and item 2 give "tab=Fiction#cid=10#subTab=Sci-fi#subCid=12#position=3".
        String tracking = "tab=" + tabInfo.mTabName + "#cid=" + tabInfo.mTabId + subTabTracking + "#position=" + (position + 1);
        // UrlDispatcher resolves the action, attaches the tracking string and dispatches it.
        UrlDispatcher.getInstance().resolveAction(getContext(), action).withTracking(tracking).dispatch();
    }
}
