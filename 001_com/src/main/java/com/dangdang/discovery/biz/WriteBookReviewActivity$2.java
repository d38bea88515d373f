/*
 * Scroll listener for the review activity's RecyclerView that pauses ImageLoader requests while
 * the list moves and resumes them once it stops, unless a patch handles the callback.
 */
package com.dangdang.discovery.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WriteBookReviewActivity$2 extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;
	final WriteBookReviewActivity activity;

	WriteBookReviewActivity$2(WriteBookReviewActivity activity) {
		super();
		this.activity = activity;
	}

	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView,dx,dy},this,patchRedirect,false,25977,new Class[]{RecyclerView.class,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported) {
			return;
		}
		// onScrolled only forwards to the base class, so no image work happens on each scroll
		// step.
		super.onScrolled(recyclerView, dx, dy);
	}
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[]{recyclerView,newState},this,patchRedirect,false,25976,new Class[]{RecyclerView.class,Integer.TYPE},Void.TYPE).isSupported) {
			return;
		}
		super.onScrollStateChanged(recyclerView, newState);
		// Every other state takes the else branch.
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			// Idle means the list has stopped, so paused image requests for mContext restart.
			ImageLoader.getInstance().resumeRequests(activity.mContext);
		} else {
			ImageLoader.getInstance().pauseRequests(activity.mContext);
		}
	}
}
