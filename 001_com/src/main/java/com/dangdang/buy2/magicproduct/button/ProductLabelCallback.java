/*
 * Inserts the quick comment label row into the comment list when its request succeeds with error
 * code 0 and returns a non-empty label list, then pushes the list to the view callback. Its
 * position depends on presenter.loading, which ProductBannerCallback sets to true after inserting
 * a banner at index 0.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentQuickLabelSimpleRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ProductLabelCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductCommentPresenter presenter;
	final CommentQuickLabelSimpleRequest labelData;

	ProductLabelCallback(ProductCommentPresenter inner, CommentQuickLabelSimpleRequest labelRequest) {
		presenter = inner;
		labelData = labelRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18706, new Class[0], Void.TYPE).isSupported) return;
		
		if (labelData.checkResponse() && labelData.getErrorCode() == 0) {
			final ProductCommentTypeModel labelCommentData = new ProductCommentTypeModel();
			final List<ProductCommentLabel> labels = labelData.getLabels();
			// A null or empty label list adds nothing and skips setCommentItems.
			if (labels == null || labels.size() == 0) {
				return;
			}

			labelCommentData.setViewType(2).setmProductCommentLabelList(labels);
			// the label row goes below the banner when a banner is shown
			if (presenter.loading) {
				presenter.commentTypes.add(1, labelCommentData);
			} else {
				presenter.commentTypes.add(0, labelCommentData);
			}
			presenter.callback.setCommentItems(presenter.commentTypes);
		}
	}
}
