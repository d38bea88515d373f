/*
 * Supplies the topic-list variant of a paged top-search tab through the hooks of
 * TopSearchBaseFragment. createRequest builds a TopSearchTopicRequest for tabId and pageIndex, and
 * getSearchModel and getPageSize read back from dataRequest cast to that type. initAdapter builds
 * a topic adapter with a tag click listener only when the model and its item list exist.
 * onPageLoaded turns an adapter position into a full search for that item's keyword, with the
 * category id and a tracking string.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.dangdang.business.model.TopSearchModel;
import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.business.model.TopSearchTopicItemInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.adapter.TopSearchTopicListAdapter;
import com.dangdang.discovery.biz.home.a.TopSearchTopicRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TopSearchTopicFragment extends TopSearchBaseFragment {

    public static ChangeQuickRedirect patchRedirect; // 补丁修复工具

    /**
     * Static factory; tab, sub-tab list and keyword tracking are bound before the instance is
     * returned.
     */
    public static TopSearchTopicFragment newInstance(TopSearchTabInfo tabInfo, List<TopSearchTabInfo> subTabList, String keywordTracking) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, subTabList, keywordTracking}, null, patchRedirect, true, 31168, new Class[]{TopSearchTabInfo.class, List.class, String.class}, TopSearchTopicFragment.class);
        if (result.isSupported) {
            return (TopSearchTopicFragment) result.result;
        } else {
            TopSearchTopicFragment instance = new TopSearchTopicFragment();
            instance.bindTab(tabInfo, subTabList, keywordTracking);
            return instance;
        }
    }

    @Override
    public final void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing model or item list leaves adapter unassigned, and onPageLoaded then returns
        // early.
        if (model == null) return;
        if (model.mTopSearchItemList == null) return;
        // Tag clicks go to TopicTagClickListener, which holds this fragment.
        adapter = new TopSearchTopicListAdapter(getContext(), model.mTopSearchItemList, R.layout.top_search_item);
        ((TopSearchTopicListAdapter) adapter).setClickListener(new TopicTagClickListener(this));
    }

    @Override
    public final TopSearchModel getSearchModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31171, new Class[0], TopSearchModel.class);
        if (result.isSupported) {
            return (TopSearchModel) result.result;
        } else {
            // Valid only when dataRequest is the TopSearchTopicRequest built by createRequest.
            return ((TopSearchTopicRequest) dataRequest).getTopicModel();
        }
    }

    @Override
    @NonNull
    public final ApiRequest2 createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31172, new Class[0], ApiRequest2.class);
        if (result.isSupported) {
            return (ApiRequest2) result.result;
        } else {
            // Each call builds a new request for the current tabId and pageIndex.
            return new TopSearchTopicRequest(getContext(), tabId, pageIndex);
        }
    }

    @Override
    public final int getPageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31173, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return ((TopSearchTopicRequest) dataRequest).getPageSize();
        }
    }

    @Override
    public final void onPageLoaded(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 31169, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Guards the case where initAdapter skipped building an adapter.
        if (adapter == null) {
            return;
        }
        // With a header row, adapter position 1 maps to item 0, and position 0, the header itself,
        // becomes -1.
        if (adapter.hasHeaderView()) {
            position--;
        }
        // A negative index or one at or past the item count dispatches nothing.
        if (position < 0 || adapter.getCount() <= position) {
            return;
        }
        String searchKeyword = ((TopSearchTopicListAdapter) adapter).getItem(position).mSearchKeyword;
        // The extras ask for a full search of the item's keyword, scoped by cid to the current
        // tabId.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", searchKeyword);
        bundle.putString("action", "all_search");
        bundle.putString("cid", tabId);
        String subTabTracking = "";
        // Sub-tab tracking is added only when a sub tab other than the main tab is active and the
        // selected sub-tab item exists.
        if (!TextUtils.equals(tabInfo.mTabId, tabId)
                && selectedSubTabIndex >= 0 && subTabAdapter.getItem(selectedSubTabIndex) != null) {
            subTabTracking = ("#subTab=" + ((TopSearchTabInfo) subTabAdapter.getItem(selectedSubTabIndex)).mTabName
                    + "#subCid=" + tabId);
        }
        // Tab "Fiction", id "10", no sub tab and item 0 give "tab=Fiction#cid=10#position=1".
        String tracking = "tab=" + tabInfo.mTabName + "#cid=" + tabInfo.mTabId + subTabTracking + "#position=" + (position + 1);
        // Dispatches the search action with both the tracking string and the extras bundle.
        UrlDispatcher.getInstance().resolveAction(getContext(), "search://")
                .withTracking(tracking).withExtras(bundle).dispatch();
    }
}
