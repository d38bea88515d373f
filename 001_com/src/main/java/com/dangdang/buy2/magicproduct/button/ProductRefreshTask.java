/*
 * Runnable that asks the owning MagicProductPresenter to rebuild its floors unless patchRedirect
 * takes the call; where it is posted decides the thread that buildFloors runs on.
 */
package com.dangdang.buy2.magicproduct.button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductRefreshTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductPresenter owner;

	ProductRefreshTask(MagicProductPresenter magicProductPresenter) {
		owner = magicProductPresenter;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18823, new Class[0], Void.TYPE).isSupported) return;
		
		owner.buildFloors();
	}
}
