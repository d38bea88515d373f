/*
 * Handles the response of a dislike request sent for one exclusive mall item. It reads the adapter
 * and row position from the click listener that sent the request, and removes that row when the
 * response checks out.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DislikeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductRequestCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect patchRedirect; /*robust_generate_code*/

	final ProductRequestClickListener listener;

	final DislikeRequest request;

	ProductRequestCallback(ProductRequestClickListener listener, DislikeRequest request) {
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 353, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A failed response check leaves the list unchanged.
		if (request.checkResponse()) {
			ExclusiveMallAdapter adapter = listener.adapter;
			int position = listener.position;
			// removeItem runs only when the adapter's own patch redirect does not claim the call;
			// the position is the one captured when the listener was built.
			if (!PatchProxy.proxy(new Object[]{new Integer(position)}, adapter, ExclusiveMallAdapter.patchRedirect, false, 347, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
				adapter.removeItem(position);
			}
		}
	}
}
