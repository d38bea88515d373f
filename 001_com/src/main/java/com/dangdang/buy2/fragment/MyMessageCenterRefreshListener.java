/*
 * Callback that reloads the message center: when onComplete fires, it calls the fragment's
 * requestMessages(). This is the same call the clear button makes after its own step.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.SimpleCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyMessageCenterRefreshListener implements SimpleCallback
{
	final MyMessageCenterNewFragment fragment;

	MyMessageCenterRefreshListener(MyMessageCenterNewFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void onComplete()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13052, new Class[0], Void.TYPE).isSupported)
			return;
		this.fragment.requestMessages();
	}
}
