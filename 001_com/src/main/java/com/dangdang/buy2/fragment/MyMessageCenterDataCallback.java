/*
 * Turns the fragment's message request result into a handler message. It sends 2 when the reply is
 * bad or empty and the adapter holds no data; every other case sends 0.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyMessageCenterDataCallback implements ApiRequest2.RequestCallback
{
	final MyMessageCenterNewFragment fragment;

	MyMessageCenterDataCallback(MyMessageCenterNewFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void callBack()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13054, new Class[0], Void.TYPE).isSupported)
			return;
		// A failed check, a null list and an empty list are treated alike; an empty reply with 5
		// messages already shown sends 0, and the same reply with none shown sends 2.
		if ((!this.fragment.messageRequest.checkResponse()) || (this.fragment.messageRequest.getMessages() == null) || (this.fragment.messageRequest.getMessages().size() == 0))
		{
			if (this.fragment.adapter.getData().size() == 0)
			{
				this.fragment.handler.sendEmptyMessage(2);
				return;
			}
			this.fragment.handler.sendEmptyMessage(0);
			return;
		}
		// A good, non-empty reply also sends 0, so only a bad reply on an empty list yields 2.
		this.fragment.handler.sendEmptyMessage(0);
	}
}
