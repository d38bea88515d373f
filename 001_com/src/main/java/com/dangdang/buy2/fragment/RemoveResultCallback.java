/*
 * When a remove request finishes, it sets the fragment's hasRemoved flag and sends message 101.
 * CollectionProductHandler then checks the reply and refreshes the list.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveResultCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect redirect = null;

	final MyCollectionProductFragment fragment;

	RemoveResultCallback(MyCollectionProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 12985, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.fragment.hasRemoved = true;
		this.fragment.handler.sendEmptyMessage(101);
	}
}
