package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewShopCollectActionListener implements ActionCallback
{
	final NewShopCollectFragment fragment;

	NewShopCollectActionListener(NewShopCollectFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void onAction()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13095, new Class[0], Void.TYPE).isSupported)
			return;
		// getContext() is read when the action fires; a fragment no longer attached returns null
		// here.
		UrlDispatcher.getInstance().resolveAction(fragment.getContext(), "index://").start();
	}
}
