/*
 * Scroll listener for the recommend list. While a fling is in progress it marks the adapter as
 * flinging; on reaching idle it clears the mark and asks for a full redraw. On every scroll
 * callback it shows the close button once the last visible position passes 9, and hides it
 * otherwise.
 */
package com.dangdang.discovery.biz;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListScrollListener implements AbsListView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    ListScrollListener(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this,
                patchRedirect, false, 25953, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (scrollState) {
            // 当屏幕停止滚动时为0
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Both the flag reset and the redraw are skipped if no adapter exists yet.
                // notifyDataSetChanged makes the visible rows bind again with the flag off.
                if (activity.adapter != null) {
                    activity.adapter.setFlinging(false);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            // 当用户正在滚动的时候为1
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            // 有惯性时为2
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // The isFlinging guard sets the flag only on the first fling event, not again on
                // each repeat.
                if (activity.adapter != null
                        && !activity.adapter.isFlinging()) {
                    activity.adapter.setFlinging(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this,
                patchRedirect, false, 25954, new Class[]{AbsListView.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // getLastVisiblePosition counts header rows too. For example, with positions 0 to 10
        // visible, 10 > 9 shows the button; with 0 to 9, it stays hidden.
        if (view.getLastVisiblePosition() > 9) {
            activity.closeButton.setVisibility(View.VISIBLE);
        } else {
            activity.closeButton.setVisibility(View.GONE);
        }
    }
}
