/*
 * Scroll listener for WritrBookBuyListActivity that loads the next page of the buy list once
 * scrolling stops at the end of the list. It reads the activity's hasMore flag, and when it loads
 * it shows footerView and calls loadBuyList.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

    // 列表停在底部时加载下一页
    public class WriteBookBuyListScrollListener extends RecyclerView.OnScrollListener {

        /**
         * changeQuickRedirect
         */
        public static ChangeQuickRedirect changeRedirect;
        final WritrBookBuyListActivity activity;

        WriteBookBuyListScrollListener(WritrBookBuyListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this,
                    changeRedirect, false, 5917, new Class[]{RecyclerView.class, int.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            // super runs only when no patch has taken over, and it runs before the load check.
            super.onScrollStateChanged(recyclerView, newState);

            // Only the idle state counts, so a load starts once per stop and not on every scroll
            // frame. When hasMore is false, no load starts at all.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.activity.hasMore) {
                // Below ICE_CREAM_SANDWICH, the list counts as at the bottom when
                // canScrollVertically(1) returns false; on later versions
                // MyBookReviewListActivity.isAtBottom decides.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (!recyclerView.canScrollVertically(1)) {
                        this.activity.footerView.setVisibility(View.VISIBLE);
                        this.activity.loadBuyList();
                    }
                } else {
                    if (MyBookReviewListActivity.isAtBottom(recyclerView)) {
                        this.activity.footerView.setVisibility(View.VISIBLE);
                        this.activity.loadBuyList();
                    }
                }
            }
        }
    }
