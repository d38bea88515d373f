/*
 * Connects a RecyclerView's scrolling to video autoplay. The presenter comes from an attached
 * Context or Activity that implements VideoStateListener. The scroll offset is set separately.
 * Each scroll event sends the list's LinearLayoutManager and the current offset to the presenter's
 * autoPlayOnScroll. Until an attach call finds a listener, scroll events do nothing.
 */
package com.dangdang.buy2.video.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoScrollHelper<T extends VideoItem>
{

	public VideoScrollHelper()
	{
		scrollOffset = 0;
	}

	public final void attachContext(@NonNull Context context)
	{
		if(PatchProxy.proxy(new Object[] {
	context
}, this, changeQuickRedirect, false, 20431, new Class[] {
	Context.class
}, Void.TYPE).isSupported)
			return;
		// A context that does not implement VideoStateListener leaves any earlier presenter in
		// place. A later attach call replaces it.
		if(context instanceof VideoStateListener)
			presenter = ((VideoStateListener)context).getVideoController();
		return;
	}

	public final void attachActivity(@NonNull Activity activity)
	{
		if(PatchProxy.proxy(new Object[] {
	activity
}, this, changeQuickRedirect, false, 20432, new Class[] {
	android.app.Activity.class
}, Void.TYPE).isSupported)
			return;
		if(activity instanceof VideoStateListener)
			presenter = ((VideoStateListener)activity).getVideoController();
		return;
	}




	/**
	 * Returns null until attachContext or attachActivity has found a VideoStateListener.
	 */
	public final VideoController<T> getPresenter()
	{
		return presenter;
	}

	public final void onRecyclerScrolled(RecyclerView recyclerView, int dy)
	{
		if(PatchProxy.proxy(new Object[] {
	recyclerView, Integer.valueOf(dy)
}, this, changeQuickRedirect, false, 20433, new Class[] {
	androidx.recyclerview.widget.RecyclerView.class, Integer.TYPE
}, Void.TYPE).isSupported)
			return;
		// The list's layout manager must be a LinearLayoutManager, or this cast throws. The dy
		// argument is not sent on, and only the stored offset reaches the presenter.
		if(presenter != null && recyclerView != null)
			presenter.autoPlayOnScroll((LinearLayoutManager)recyclerView.getLayoutManager(), scrollOffset);
		return;
	}

	/**
	 * The new offset is read on the next scroll event, not applied right away. It stays 0 until
	 * this is called.
	 */
	public final void setScrollOffset(int scrollOffset)
	{
		this.scrollOffset = scrollOffset;
	}


	public static ChangeQuickRedirect changeQuickRedirect;
	private VideoController<T> presenter;
	private int scrollOffset;
}
