/*
 * Declares what the recommend list's view must offer: loading, refresh and empty-state controls,
 * scrolling and visible-position lookups on a RecyclerView, and access to the context and interest
 * adapter.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryView;

public interface RecommendListView {
    void initViews();

    void setRefreshState(int state);

    void hideLoading();

    void showLoading();

    void onRefreshComplete();

    void hideEmptyView();

    Context getContext();

    int findLastVisiblePosition(RecyclerView.LayoutManager manager);

    int findFirstVisiblePosition(RecyclerView.LayoutManager manager);

    void scrollToPosition(int position);

    RecyclerView getRecyclerView();

    RichDiscoveryView getInterestAdapter();
}
