/*
 * Loads another star rank page for the activity held by a StarRankScrollListener.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRankRefreshRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StarRankScrollListener owner;

	StarRankRefreshRunnable(StarRankScrollListener parentOwner) {
		owner = parentOwner;
	}

	@Override
   public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6645, new Class[0],
                Void.TYPE).isSupported) {
           return;
         }
       // The activity is read through the scroll listener's activity field at run time, not
       // captured when this runnable is built.
       this.owner.activity.loadRankPage(false);
   }
}
