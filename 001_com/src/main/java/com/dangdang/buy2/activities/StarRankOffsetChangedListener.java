/*
 * Ties StarRankActivity's pull-to-refresh to the app bar position. Refresh is allowed only while
 * the app bar is fully expanded, and the activity's expanded flag mirrors that state.
 */
package com.dangdang.buy2.activities;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRankOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StarRankActivity activity;

	StarRankOffsetChangedListener(StarRankActivity parentactivity) {
		activity = parentactivity;
	}

	@Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (PatchProxy.proxy(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}, this, changeQuickRedirect, false, 6643, new Class[]{AppBarLayout.class, Integer.TYPE},
                Void.TYPE).isSupported) 
			return;
		
       // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so any
       // collapse, even -1, disables the refresh gesture.
       if (verticalOffset >= 0) {
       	this.activity.refreshLayout.setEnabled(true);
       	this.activity.expanded = true;
       } else {
       	this.activity.refreshLayout.setEnabled(false);
       	this.activity.expanded = false;
       }
   }
}
