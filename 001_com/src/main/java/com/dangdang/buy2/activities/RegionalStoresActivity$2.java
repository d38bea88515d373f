/*
 * Drives paging and the back-to-top button for RegionalStoresActivity by reading and writing the
 * activity's package-visible fields. onScrolled records the last visible item position.
 * onScrollStateChanged later compares that position with the adapter's final index to decide
 * whether to request the next page through loadStores(true).
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/* 监听滑动状态 */
public class RegionalStoresActivity$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RegionalStoresActivity activity;

    RegionalStoresActivity$2(RegionalStoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When PatchProxy reports the call as supported, the listener body is skipped entirely.
        if(PatchProxy.proxy(new Object[]{recyclerView,new Integer(newState)}, this, changeQuickRedirect, false, 5148, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        super.onScrollStateChanged(recyclerView, newState);
        if (activity.storesAdapter == null)
            return;
        // 没有列表
        if(activity.storesAdapter.getItemCount() == 0) {
            return;
        }
        // 已经拿完。。。
        if(activity.pageIndex>activity.pageCount) {
            return;
        }
        // 结尾
        if (activity.lastVisiblePosition != activity.storesAdapter.getItemCount() - 1 || activity.loadingMore) {
            return;
        }
        // 加载更多
        activity.loadStores(true);
        // Until this flag is cleared elsewhere, later scroll-state changes stop at the check
        // above.
        activity.loadingMore = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5149, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        super.onScrolled(recyclerView, dx, dy);
        // The cast relies on the LinearLayoutManager that initView installs.
        LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        activity.lastVisiblePosition = manager.findLastVisibleItemPosition();
        // 回到顶部的按钮
        if (manager.findLastVisibleItemPosition() > 2) {
            if (activity.topButton.getVisibility() != View.VISIBLE) {
                activity.topButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.topButton.getVisibility() == View.VISIBLE) {
                activity.topButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
