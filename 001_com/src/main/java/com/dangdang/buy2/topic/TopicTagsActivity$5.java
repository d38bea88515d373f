/*
 * Scroll listener that pages more comments into TopicTagsActivity's list. It reads and writes the
 * activity's paging fields directly: isRefreshing, isEnd, pageNumber, topicId and sortType.
 * onScrolled only defers to the superclass.
 */
package com.dangdang.buy2.topic;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicTagsActivity$5
	extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final TopicTagsActivity activity;

	TopicTagsActivity$5(TopicTagsActivity paramTopicTagsActivity) {
		activity = paramTopicTagsActivity;
	}

	public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
		if (PatchProxy.proxy(new Object[]{paramRecyclerView, new Integer(paramInt1), new Integer(paramInt2)}, this, changeQuickRedirect, false, 20318, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
	}

	public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt) {
		if (PatchProxy.proxy(new Object[]{paramRecyclerView, new Integer(paramInt)}, this, changeQuickRedirect, false, 20319, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrollStateChanged(paramRecyclerView, paramInt);
		// Acts only when scrolling has settled, no load is in flight, and the last visible
		// position is the adapter's last row; with 10 comments and a footer, that is position 10.
		if ((paramInt == RecyclerView.SCROLL_STATE_IDLE) && (!this.activity.isRefreshing) && (((LinearLayoutManager) paramRecyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.activity.commentAdapter.getItemCount() - 1)) {
			if (this.activity.isEnd) {
				TopicTagsActivity.showAllLoaded(this.activity);
			} else {
				// The page is raised before the request, so after page 1 this asks for page 2.
				this.activity.pageNumber = (1 + this.activity.pageNumber);
				this.activity.loadComments(this.activity.topicId, this.activity.sortType, this.activity.pageNumber);
			}
		}
	}
}
