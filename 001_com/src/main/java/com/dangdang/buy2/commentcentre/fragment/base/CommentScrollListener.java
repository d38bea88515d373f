/*
 * Scroll listener that pauses image loading while the list moves and, once it settles, pages the
 * fragment forward or shows the end-of-list footer. It reads the fragment's package-private
 * loading, noMoreData, pageSize and adapter directly, and reports two position thresholds back to
 * the host activity.
 */
package com.dangdang.buy2.commentcentre.fragment.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.commentcentre.activity.CommentViewCallback;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseCommentFragment fragment;

    CommentScrollListener(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 滑动中
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 9796, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * 滑动状态改变
     *
     * @param recyclerView
     * @param newState
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 9797, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);

        // Any state other than idle pauses image requests for the fragment's context; they resume
        // when scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(fragment.getContext());
        } else {
            ImageLoader.getInstance().pauseRequests(fragment.getContext());
        }

        // The cast relies on initViews having installed a LinearLayoutManager.
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 滚动停止、且不是加载中
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.loading) {
            //最后一个的位置
            int visibleItemPosition = lm.findLastVisibleItemPosition();
            //最后一个位置 ==当前列表项的个数 - 1
            if (visibleItemPosition == fragment.adapter.getItemCount() - 1) {
                //加载完毕
                if (fragment.noMoreData) {
                    //更新列表的状态
                    fragment.updateMoreState(true);
                } else {
                    //否则加载更多
                    fragment.loadNextPage();
                }
            }
            //通知评论中心最后可见位置是否超过一页
            CommentViewCallback callback = (CommentViewCallback) fragment.activityRef.get();
            // The host is cast to CommentViewCallback, so the activity must implement it; a
            // cleared reference skips the call.
            if (null != callback) {
                // With pageSize 10, a last visible position of 11 passes true and a position of 10
                // passes false.
                callback.setRefreshing(visibleItemPosition > fragment.pageSize);
            }
        }
        //最后一个可见的位置索引
        final boolean showBackTop = lm.findLastVisibleItemPosition() >= 10;
        // Runs on every state change, idle or not; a last visible position of 10, the eleventh
        // row, already passes true.
        fragment.setBackTopVisibility(showBackTop);
    }
}
