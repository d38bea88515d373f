package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanRetryAnimationListener extends AbstractLottieListener
{
	public static ChangeQuickRedirect patchRedirect;
	final GuanFragment fragment;

	GuanRetryAnimationListener(GuanFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * 重新加载首页数据
	 */
	@Override
	public final void onReload()
	{
		if (PatchProxy.proxy(
				new Object[]{}, this, patchRedirect, false, 10822,
				new Class[]{},
				Void.TYPE).isSupported)
		{
			return;
		}
		// The error view is hidden before loadFirstPage, in the same order as the retry button.
		super.onReload();
		fragment.hideErrorView();
		fragment.loadFirstPage();
	}
}
