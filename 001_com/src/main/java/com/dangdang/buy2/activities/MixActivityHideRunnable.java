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

	final MixActivity$3 owner;

    MixActivityHideRunnable(MixActivity$3 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4876,
                new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		// GONE rather than INVISIBLE, so the loading view stops taking layout space. The activity
		// is reached through the MixActivity$3 owner.
		owner.activity.loadingView.setVisibility(View.GONE);
	}
}
