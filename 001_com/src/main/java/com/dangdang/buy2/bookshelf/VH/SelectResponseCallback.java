/*
 * Handles the reply to importing one book. On success, or on error code 1002, which is treated as
 * already added, it marks the shared model selected, plays the show animation, and then passes the
 * row's itemView to the holder's inherited onClickListener. Any other failure leaves the model and
 * icons unchanged.
 */
package com.dangdang.buy2.bookshelf.VH;

import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.bookshelf.request.ImportBookBySearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectResponseCallback implements ApiRequest.RequestCallback2{
	
    final ProductBookVH vh;
    final ImportBookBySearchRequest request;
    final ProductBookModel model;
    
    SelectResponseCallback(ProductBookVH vh, ImportBookBySearchRequest request, ProductBookModel model){
    	this.vh = vh;
    	this.request = request;
    	this.model = model;
    }

    public static ChangeQuickRedirect quickRedirect;
    
	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, quickRedirect, false, 6994, new Class[] {}, void.class).isSupported) {
			return;
		}
		// 1002 也按已加入处理
		if (request.checkResponse() || request.getErrorCode() == 1002) {
			model.isSelected = true;
			vh.showAnimator.start();
			vh.onClickListener.onClick(vh.itemView);
		}
	}
}
