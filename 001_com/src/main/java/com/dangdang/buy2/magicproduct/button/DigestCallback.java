/*
 * Fills the book digest floor from a digest request reply by copying the link and content list
 * into the page's existing floor model and rebinding it.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.BookDigestFloor;
import com.dangdang.buy2.magicproduct.request.BookDigestFloorRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DigestCallback implements ApiRequest2.RequestCallback {
	DigestCallback (ProductDetailPresenter _presenter, BookDigestFloorRequest _response) {
        presenter = _presenter;
        response = _response;
    }
	final ProductDetailPresenter presenter;
	final BookDigestFloorRequest response;
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 18901, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			// Only the page view is checked here, not isViewInvalid.
			if (presenter.presenter == null) {
				return;
			}
			if (response.checkResponse()) {
				BookDigestFloor floorTmp = response.getDigestFloor();
				// A missing or empty content list leaves the current floor untouched, so a blank
				// reply never wipes shown content.
				if (floorTmp != null && floorTmp.contentList != null && floorTmp.contentList.size() > 0) {
					BookDigestFloor floor = (BookDigestFloor) presenter.presenter.getModel(68);
					if (floor != null) {
						floor.linkUrl = floorTmp.linkUrl;
						// The floor now shares the reply's list object.
						floor.contentList = floorTmp.contentList;
						presenter.getDetailView().bindFloor(floor);
					}
				}
			}
		}
	}
	public static ChangeQuickRedirect redirect;
}
