/*
 * Tracks scrolling of the comment list for its owning activity. It pauses image loading during a
 * fling, marks a comment as highlighted once scrolling stops, records scroll direction and the
 * last visible row, and requests the next page when the final row shows. All of this state lives
 * in the activity's fields, which both callbacks read and write.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.comment.a.CommentItem2;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailsScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentDetailsListActivity activity;

    CommentDetailsScrollListener(CommentDetailsListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // A supported patch result replaces the rest of this callback.
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 2771, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // 惯性滑动时暂停图片加载，其余状态恢复
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ImageLoader.getInstance().pauseRequests(activity.mContext);
        } else {
            ImageLoader.getInstance().resumeRequests(activity.mContext);
        }
        // Highlighting waits until scrolling stops, so a row is flagged only after the user
        // settles on it, not for every row that passes by.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null == layoutManager || null == activity.adapter) {
                return;
            }
            int visiblePosition = CommentDetailsListActivity.computeVisiblePosition(activity, layoutManager);
            if (visiblePosition >= 0 && visiblePosition < activity.adapter.getItemCount() && activity.adapter.getItemViewType(visiblePosition) == 5) {
                CommentItem2 copy = activity.adapter.getItem(visiblePosition);
                View visibleView = layoutManager.findViewByPosition(visiblePosition);
                // Comparing with highlightedPosition stops repeated idle events from flagging and
                // rebinding the same row again; the row's view must also pass the activity's
                // upper-half check.
                if (CommentDetailsListActivity.isInUpperHalf(activity, visibleView) && null != copy && activity.highlightedPosition != visiblePosition) {
                    activity.highlightedPosition = visiblePosition;
                    copy.highlighted = true;
                    activity.adapter.notifyItemChanged(visiblePosition);
                }
            }
        }
    }

    @Override
    // 也就是向上向下的滑动，但是这是实时的监听，所以dy < 0 的话认为是向上，dy > 0 则是向下滑动。
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 2772, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero or below, including a horizontal-only scroll, records scrolledDown as
        // false.
        activity.scrolledDown = dy > 0 ? true : false;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            CommentDetailsListActivity.updateVisiblePosition(activity, lastVisiblePosition);
            if (!activity.loadingMore && activity.hasMore) {
                // Example: with 20 items, loading triggers when the last visible position is 19.
                // The item count check stops an empty list from matching -1 against -1.
                if (layoutManager.getItemCount() > 0 && lastVisiblePosition == (layoutManager.getItemCount() - 1)) {
                    // Setting the loading flag before the request means that later scroll events
                    // skip the load block while the flag stays set, which prevents duplicate page
                    // requests.
                    CommentDetailsListActivity.setLoadingMore(activity);
                    if (null != activity.presenter) {
                        activity.presenter.loadComments(activity.bookComment, activity.page, true);
                    }
                }
            }
        }
    }
}
