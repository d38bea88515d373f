/*
 * Runs on the UI thread after a shop collection request. When the response reports success it
 * removes the selected entry from shopList and refreshes the adapter, then shows the response
 * message in either case.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.MessageHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionUiUpdateRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopCollectionResponseCallback parent;

	ShopCollectionUiUpdateRunnable(ShopCollectionResponseCallback parentcallback) {
		parent = parentcallback;
	}

	@Override
   public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6584, new Class[0],
                Void.TYPE).isSupported) {
       return;
     }

		if (this.parent.response.isSuccess()) {
			// The entry removed is whatever the activity's selectedItem holds at this moment, so
			// that field must still refer to the entry the request was made for.
			this.parent.activity.shopList.remove(this.parent.activity.selectedItem);
			this.parent.activity.adapter.notifyDataSetChanged();
		}
		// The message is shown on failure too, not only after a removal.
		MessageHelper.with(this.parent.activity.context).show(this.parent.response.getMessage());
   }
}
