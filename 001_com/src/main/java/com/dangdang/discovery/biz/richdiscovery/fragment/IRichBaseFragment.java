/*
 * Contract for a rich-discovery list fragment: scroll to top, first and last visible positions
 * from a layout manager, error display, a play check, initial load, refresh and bind, plus
 * removing a floor or updating one entry by position.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.main.IRichDiscoveryDelegate;

public interface IRichBaseFragment {
    void goTop();
    int getFirstVisibleItem(RecyclerView.LayoutManager manager);

    int getLastVisibleItem(RecyclerView.LayoutManager manager);

    void showErrorView();

    RecyclerView getRecyclerView();

    IRichDiscoveryDelegate getDelegate();

    Context getContext();

    void checkPlay();

    void initData();

    void refreshData();

    void removeFloor(int position);
    void updateSingleData(int position);

    void bindData();
}
