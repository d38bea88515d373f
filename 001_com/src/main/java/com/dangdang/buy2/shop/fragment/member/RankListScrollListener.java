/*
 * Watches a rank list's scrolling so that, each time it comes to rest, the owning
 * DDShopRankMemberFragment loads the next page if the last row is visible, and reports the scroll
 * position to the host activity.
 */
package com.dangdang.buy2.shop.fragment.member;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankListScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect quickRedirect;
    final DDShopRankMemberFragment fragment;

    RankListScrollListener(DDShopRankMemberFragment dDShopRankMemberFragment) {
        super();
        this.fragment = dDShopRankMemberFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, quickRedirect, false, 23376, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only when scrolling settles. A page is requested when more pages exist, no request
        // is in flight, and the last visible position equals itemCount − 1: with 20 rows, the load
        // starts when position 19 is visible. The activity sync runs on every settle.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断分页是否可翻页，可翻页置loading true
            if (this.fragment.hasMorePages() && !this.fragment.loading && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == (this.fragment.adapter.getItemCount() - 1)) {
                // 分页数据请求
                this.fragment.loadMoreData();
            }
            // 同步scroll状态
            this.fragment.syncActivityScrollState();
        }
    }
}
