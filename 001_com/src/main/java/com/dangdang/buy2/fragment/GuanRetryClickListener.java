/*
 * Restarts the first-page load when the retry control is clicked, hiding the error view before the
 * reload.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GuanRetryClickListener implements View.OnClickListener
{
	public static ChangeQuickRedirect patchRedirect;
	final GuanFragment fragment;

	GuanRetryClickListener(GuanFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * 重试监听
	 *
	 * @param v 点击的对象
	 */
	@Override
	public final void onClick(View v)
	{
		// The NBS enter call is matched by an exit on both paths, including the early return when
		// a Robust patch handles the click, so every enter is closed.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(
				new Object[]{v}, this, patchRedirect, false, 10823,
				new Class[]{View.class},
				Void.TYPE).isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The error view is hidden before loadFirstPage, in the same order as the retry animation.
		fragment.hideErrorView();
		fragment.loadFirstPage();
		NBSActionInstrumentation.onClickEventExit();
	}
}
