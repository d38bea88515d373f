/*
 * Callback for MyBookReviewListActivity's user comment request. On a good response it appends the
 * returned reviews to the adapter, scrolls to the top after the first page, advances the page
 * counter and updates the load-more footer. On a failed response it hides the footer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: MyBookReviewListCallback
 * @Description: 我的书评列表回调
 */
 public final class MyBookReviewListCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
	final MyBookReviewListActivity activity;
	final com.dangdang.request.UserCommentRequest response;

	MyBookReviewListCallback(MyBookReviewListActivity activity,
			com.dangdang.request.UserCommentRequest response) {
		super();
		this.activity = activity;
		this.response = response;
	}

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3827, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
		// If the check passes but the reviews list is null, nothing changes: page stays the same
		// and the footer keeps its state.
		if (this.response.checkResponse()) {
			if (this.response.getReviews() != null) {
				activity.adapter.addAll(this.response.getReviews());
				// page still holds the number of the page just loaded, so only the first page
				// resets the scroll. For example, page 1 with 10 reviews ends with page 2 and the
				// footer hidden.
				if (activity.page == 1) {
					activity.recyclerView.scrollToPosition(0);
				}
				activity.page++;
				// A page shorter than 10 is the last one. With 7 reviews, hasMore turns false, the
				// footer shows the no-more text and the progress is hidden.
				if (this.response.getReviews().size() < 10) {
					activity.hasMore = false;
					activity.moreText.setText("没有更多了~");
					activity.progressMore.setVisibility(View.GONE);
				} else {
					activity.moreFooter.setVisibility(View.GONE);
				}

			}
		} else {
			activity.moreFooter.setVisibility(View.GONE);
		}

	}
}
