/*
 * Runnable that starts the given DragRecyclerView's smoothScroller through its layoutManager. Both
 * fields are read when run executes, not at construction, so a posted run uses whatever target the
 * scroller holds at that time.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动任务
 */
public final class SmoothScrollRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;

	final DragRecyclerView recyclerView;


	SmoothScrollRunnable(DragRecyclerView rv) {
		this.recyclerView = rv;
	}

	@Override
	public final void run() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,16502,new Class[0],Void.TYPE).isSupported){
			return;
		}
		recyclerView.layoutManager.startSmoothScroll(recyclerView.smoothScroller);
	}

}
