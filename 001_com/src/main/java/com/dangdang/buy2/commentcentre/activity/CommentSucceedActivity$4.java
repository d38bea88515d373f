/*
 * Scroll listener for the product list that throttles image loading and drives paging. When
 * scrolling comes to rest, it checks whether the last visible row is the adapter's last item. If
 * so, it either shows the end-of-list state or asks the activity for the next page. Both paging
 * branches are skipped while the activity's loading flag is true.
 */
package com.dangdang.buy2.commentcentre.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentSucceedActivity$4 extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect redirectPatch;
	final CommentSucceedActivity activity;

	CommentSucceedActivity$4(CommentSucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		if(!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, redirectPatch, false, 11519, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			super.onScrollStateChanged(recyclerView, newState);
			// Image requests pause while dragging or settling
			// and resume on idle.
			if(newState == RecyclerView.SCROLL_STATE_IDLE) {
				ImageLoader.getInstance().resumeRequests(this.activity.mContext);
			} else {
				ImageLoader.getInstance().pauseRequests(this.activity.mContext);
			}

			// loading starts true and is cleared by onLoaded, so scrolling cannot trigger a page
			// request before the first page has arrived.
			if(newState == RecyclerView.SCROLL_STATE_IDLE && !this.activity.loading) {
				// The cast needs a LinearLayoutManager, which initViews installs on this list.
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if(layoutManager != null) {
					int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
					// Example: with 11 adapter items, only a last visible position of 10 counts as
					// reaching the end.
					if(lastCompletelyVisibleItemPosition == this.activity.productAdapter.getItemCount() - 1) {
						// lastPage is copied from the server's isLast in setPageInfo.
						if(this.activity.lastPage) {
							this.activity.updateLoadMoreState(true);
						} else {
							this.activity.loadNextPage();
						}
					}
				}

			}
		}
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		if(!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, redirectPatch, false, 11520, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			super.onScrolled(recyclerView, dx, dy);
		}
	}
}
