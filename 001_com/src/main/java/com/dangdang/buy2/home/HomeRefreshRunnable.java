/*
 * Runnable that, when run, calls openPageFromIntent on the HelloHomeActivity given at construction
 * unless a patch takes over run; it keeps that activity reference until run or dropped.
 */
package com.dangdang.buy2.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeRefreshRunnable implements Runnable {

public static ChangeQuickRedirect patchRedirect;
	final HelloHomeActivity activity;

	HomeRefreshRunnable(HelloHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
       // 热更新
       if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13623, new Class[0], Void.TYPE).isSupported) {
           return  ;
       }


		activity.openPageFromIntent();
	}
}
