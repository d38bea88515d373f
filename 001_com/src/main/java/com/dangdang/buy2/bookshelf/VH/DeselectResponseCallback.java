/*
 * Handles the reply to a delete-from-collection request for one book. On a successful response it
 * marks the shared model unselected and plays the holder's hide animation, whose listener swaps
 * the status icons. On failure nothing changes, so the selected icon stays as it is.
 */
package com.dangdang.buy2.bookshelf.VH;

import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.bookshelf.request.DeleteCollectBookRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeselectResponseCallback implements ApiRequest.RequestCallback2{
	
    final ProductBookVH vh;
    final DeleteCollectBookRequest request;
    final ProductBookModel model;
    
    DeselectResponseCallback(ProductBookVH vh, DeleteCollectBookRequest request, ProductBookModel model){
    	this.vh = vh;
    	this.request = request;
    	this.model = model;
    }

    public static ChangeQuickRedirect quickRedirect;
    
	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, quickRedirect, false, 6995, new Class[] {}, void.class).isSupported) {
			return;
		}
		if (request.checkResponse()) {
			model.isSelected = false;
			vh.hideAnimator.start();
		}
	}
}
