/*
 * Scroll listener that pauses image loading while the list moves and resumes it once scrolling
 * stops. It also starts paging when the user stops on the last row. Paging reads the activity's
 * loading and reachedEnd flags and its adapter count, so the activity must keep these current.
 * Both callbacks give a registered patch the first chance to handle the call.
 */
package com.dangdang.buy2.commentcentre.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentSucceedActivity$6 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentSucceedActivity activity;

    CommentSucceedActivity$6(CommentSucceedActivity commentSucceedActivity) {
        activity = commentSucceedActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[] { recyclerView, Integer.valueOf(i) }, this, patchRedirect, false, 9670, new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging and settling pause loading.
        if (i == 0) {
            ImageLoader.getInstance().resume(activity.mContext);
        } else {
            ImageLoader.getInstance().pause(activity.mContext);
        }
        // With 10 items, paging fires only when item 9 is visible at idle and no load is running;
        // the cast requires a LinearLayoutManager.
        if (i == 0 && !activity.loading && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == activity.commentAdapter.getItemCount() - 1) {
            if (activity.reachedEnd) {
                CommentSucceedActivity.showLoadFinished(activity);
            } else {
                activity.loadNextPage();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[] { recyclerView, Integer.valueOf(i), Integer.valueOf(i2) }, this, patchRedirect, false, 9671, new Class[] { RecyclerView.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, i, i2);
    }
}
