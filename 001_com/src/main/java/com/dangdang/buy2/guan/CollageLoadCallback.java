/*
 * Completes a PintuanActivityRequest for one collage cell. It clears the loading flag on the
 * cell's GuanInfo, then rebinds the holder with the loaded result when the response passes its
 * check.
 */
package com.dangdang.buy2.guan;

import android.content.Context;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PintuanActivityRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollageLoadCallback implements ApiRequest2.RequestCallback {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final CollageVH holder;
	final GuanInfo info;
	final PintuanActivityRequest loader;
	final Context context;
	
	CollageLoadCallback(CollageVH holder, GuanInfo info, PintuanActivityRequest loader, Context context){
		this.holder = holder;
		this.info = info;
		this.loader = loader;
		this.context = context;
	}

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13510, new Class[0], Void.TYPE).isSupported){
			return;
		}
		// Cleared before the response check, so a failed or empty response also ends the loading
		// state.
		info.isLoading = false;
		if(loader.checkResponse()){
			GuanInfo item = loader.getResult();
			// A null result or a missing context leaves the cell as it was.
			if (item != null && context != null) {
				holder.bind(context, item);
			}
		}
	}

}
