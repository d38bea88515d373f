/*
 * Loads more items into a RecoGridLayout when scrolling stops with its last item visible. It reads
 * the layout's recos, totalCount, hasMore and firstPageEnabled, and shows moreView as a footer
 * indicator when a load is triggered. Once scrolling resumes, moreView is hidden again.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecoScrollListener implements AbsListView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * View
     */
    final RecoGridLayout recoView;

    RecoScrollListener(RecoGridLayout recoView) {
        this.recoView = recoView;
    }

    /**
     * 滑动状态改变
     *
     * @param view        view
     * @param scrollState 状态
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 25804, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Checking only on the idle state means a load starts once the scroll settles, not while
        // the list is moving.
        if (scrollState == SCROLL_STATE_IDLE) {
            // 到达底部
            if (view.getLastVisiblePosition() == view.getCount() - 1 && recoView.recos.size() < recoView.totalCount
                    && recoView.hasMore) {

                recoView.showLoading = false;
                if (recoView.moreView.getVisibility() != View.VISIBLE) {
                    recoView.moreView.setVisibility(View.VISIBLE);
                }
                // Either branch requests the same pageIndex; firstPageEnabled only selects which
                // request method is used.
                if (recoView.firstPageEnabled) {
                    recoView.loadFirstPage(recoView.pageIndex);// 请求接口
                } else {
                    recoView.loadSecondPage(recoView.pageIndex);
                }

            }

        } else {
            // Any non-idle state, touch scrolling or fling, hides the footer indicator if it is
            // showing.
            if (recoView.moreView.getVisibility() == View.VISIBLE) {
                recoView.moreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 滑动时
     *
     * @param view             view
     * @param firstVisibleItem 第一个可视item
     * @param visibleItemCount 可视item数量
     * @param totalItemCount   总item数总
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
