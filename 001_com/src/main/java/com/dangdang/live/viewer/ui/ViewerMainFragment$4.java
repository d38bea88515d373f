/*
 * Scroll listener for the viewer home list that drives paging and the back-to-top button.
 * onScrolled records the latest direction and adds dy to the fragment's scrollDistance.
 * onScrollStateChanged stores the last visible position in the fragment. When scrolling stops at
 * the end of the list, pages remain, no load is running and the last move was downward, it adds
 * the footer and loads the next page.
 */
package com.dangdang.live.viewer.ui;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分页加载+显示回顶部按钮
 */
public class ViewerMainFragment$4 extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * True only when the latest onScrolled delta moved down; a zero or upward delta sets it to
     * false.
     */
    boolean scrollingDown = false;
    final ViewerMainFragment fragment;
    final View footerView;
    final DisplayMetrics displayMetrics;

    ViewerMainFragment$4(ViewerMainFragment fragment, View footerView, DisplayMetrics displayMetrics) {
        this.fragment = fragment;
        this.footerView = footerView;
        this.displayMetrics = displayMetrics;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if(PatchProxy.proxy(new Object[]{recyclerView, state}, this, patchRedirect, false, 35872, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        fragment.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if(state == RecyclerView.SCROLL_STATE_IDLE) {
            // getItemCount() - 1 is the last adapter index; with 20 items, position 19 or beyond
            // counts as the end.
            if(fragment.lastVisiblePosition >= (fragment.listAdapter.getItemCount() - 1)) {
                if(fragment.pageIndex < fragment.totalPages && !fragment.loading && scrollingDown) {
                    fragment.listAdapter.addFooterView(footerView);
                    fragment.loadData();
                }
            }
        }
        // The button shows only once the summed scroll exceeds one screen height; 2000 px scrolled
        // on a 1920 px screen shows it.
        if(fragment.scrollDistance <= displayMetrics.heightPixels) {
            fragment.toTopButton.setVisibility(View.GONE);
        } else {
            fragment.toTopButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(PatchProxy.proxy(new Object[]{recyclerView, dx, new Integer(dy)}, this, patchRedirect, false, 35873, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        scrollingDown = dy > 0;
        fragment.scrollDistance += dy;
    }
}
