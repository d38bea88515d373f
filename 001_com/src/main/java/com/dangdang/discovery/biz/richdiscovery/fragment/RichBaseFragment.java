/*
 * Gives the rich-discovery fragments a base that holds a RichDiscoveryDelegate and answers every
 * IRichBaseFragment call with a do-nothing default. A subclass overrides only the operations it
 * supports.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDiscoveryDelegate;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryDelegate;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 描述: Fragment基础类并且遵循 IRichBaseFragment 接口
 */
public class RichBaseFragment extends NormalFragment implements IRichBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setRichDiscoveryDelegate is called, so getDelegate can return null.
     */
    protected RichDiscoveryDelegate mRichDiscoveryDelegate;

    public void setRichDiscoveryDelegate(RichDiscoveryDelegate delegate) {
        mRichDiscoveryDelegate = delegate;
    }

    @Override
    public IRichDiscoveryDelegate getDelegate() {
        return mRichDiscoveryDelegate;
    }

    @Override
    public void initData() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void updateSingleData(int position) {
    }

    @Override
    public void removeFloor(int floor) {
    }

    @Override
    public void checkPlay() {
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Defaults meaning "no list": a null RecyclerView, and 0 for both visible-item lookups
        // whatever layout manager is passed.
        return null;
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void bindData() {
    }

    @Override
    public void goTop() {
    }

    @Override
    public int getFirstVisibleItem(RecyclerView.LayoutManager layoutManager) {
        return 0;
    }

    @Override
    public int getLastVisibleItem(RecyclerView.LayoutManager layoutManager) {
        return 0;
    }
}
