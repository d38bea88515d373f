/*
 * Puts the comment banner at the top of the comment list when its request succeeds with error code
 * 0 and a non-null banner, then hands the whole list to the view callback. presenter.loading
 * records whether a banner was inserted, and ProductLabelCallback reads it to place the label row.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.request.CommentBannerRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBannerCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductCommentPresenter presenter;
	final CommentBannerRequest bannerData;

	ProductBannerCallback(ProductCommentPresenter inner, CommentBannerRequest bannerRequest) {
		presenter = inner;
		bannerData = bannerRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18705, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isInvalid()) return;

		if (bannerData.checkResponse() && bannerData.getErrorCode() == 0 && bannerData.getBanner() != null) {
			presenter.loading = true;
			final ProductCommentTypeModel productBannerCommentData = new ProductCommentTypeModel();
			productBannerCommentData.setViewType(1).setProductCommentBannerEntity(bannerData.getBanner());
			// Index 0 puts the banner ahead of any items already in commentTypes.
			presenter.commentTypes.add(0, productBannerCommentData);
			presenter.callback.setCommentItems(presenter.commentTypes);
			return;
		}
		presenter.loading = false;
	}
}
