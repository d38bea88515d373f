/*
 * Scroll listener for the comment details list that reads and writes the owning activity's
 * package-level fields. On each scroll state change it pauses image loading while the list flings.
 * Once the list is idle, it picks one row through findCompletelyVisibleItem and marks that row
 * visible if it is a video row. On every scroll it records the direction and the reported
 * position, and when the last row comes into view it starts the next page fetch; loading then
 * stays true until the activity's hideLoading clears it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailsListActivity$1 extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CommentDetailsListActivity activity;

    CommentDetailsListActivity$1(CommentDetailsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // When PatchProxy reports the call as supported, the redirect's handling stands and the
        // body is skipped; both methods here start this way.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 3897, new Class[]{RecyclerView.class,
                int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Only the fling (SETTLING) state pauses image requests; IDLE and DRAGGING both resume
        // them.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ImageLoader.getInstance().pauseRequests(activity.mContext);
        } else {
            ImageLoader.getInstance().resumeRequests(activity.mContext);
        }

        // 静止后检查视频条目
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (null == layoutManager || activity.adapter == null) {
                return;
            }

            int visiblePosition;
            // The cast throws ClassCastException unless the list uses a LinearLayoutManager.
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // 直接找到当前位置
            visiblePosition = activity.findCompletelyVisibleItem(llm);
            // findFirstCompletelyVisibleItemPosition can yield RecyclerView.NO_POSITION (-1), and
            // the adapter count can change, so out-of-range positions stop here.
            if (visiblePosition < 0 || visiblePosition >= activity.adapter.getItemCount()) {
                return;
            }

            // 视频条目 type == 5 && visible
            if (activity.adapter.getItemViewType(visiblePosition) == 5) {
                CommentItemModel model = activity.adapter.getItem(visiblePosition);
                View view = layoutManager.findViewByPosition(visiblePosition);
                // The view's top must lie in (0, halfScreenWidth]. lastExposedPosition keeps the
                // same row from being marked and re-bound again on every later idle.
                if (activity.inHalfScreen(view) && model != null && activity.lastExposedPosition != visiblePosition) {
                    activity.lastExposedPosition = visiblePosition;
                    model.visible = true;
                    activity.adapter.notifyItemChanged(visiblePosition);
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 3898, new Class[]{RecyclerView.class,
                int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Saved for findCompletelyVisibleItem, which picks its row differently by direction; a dy
        // of 0 counts as not down.
        activity.scrollingDown = dy > 0;
        LinearLayoutManager lManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != lManager) {
            int lastVisibleItem = lManager.findLastVisibleItemPosition();
            activity.adjustReportedPosition(lastVisibleItem);

            // Example: 21 items with last visible 20, loading false and hasMore true, so loading
            // is set and activity.page is requested as a load-more.
            if (!activity.loading && activity.hasMore && lManager.getItemCount() > 0 &&
                    lastVisibleItem == lManager.getItemCount() - 1) {
                activity.loading = true;
                // 获取下一页数据
                if (activity.commentPresenter != null) {
                    activity.commentPresenter.fetchOrderComment(activity.requestBookComment, activity.page, true);
                }
            }
        }
    }
}
