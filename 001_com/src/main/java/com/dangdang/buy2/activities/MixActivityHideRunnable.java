package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 隐藏加载视图
 * 
 * 
 */
public final class MixActivityHideRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivityBackStackListener owner;

    MixActivityHideRunnable(MixActivityBackStackListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4876,
                new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		// GONE rather than INVISIBLE, so the loading view stops taking layout space. The activity
		// is reached through the MixActivityBackStackListener owner.
		owner.activity.emptyFillView.setVisibility(View.GONE);
	}
}
