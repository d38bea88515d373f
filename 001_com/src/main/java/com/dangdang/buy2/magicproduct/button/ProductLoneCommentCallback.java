/*
 * Turns a page of the long-comment list response into view type 4 items for
 * ProductCommentPresenter. It follows the same paging steps as the general comment list: reset
 * paging, append, flag the last item on the final page, advance the page, push the list to the
 * view callback and clear enabled.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.magicproduct.request.LongCommentListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ProductLoneCommentCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductCommentPresenter presenter;
	final LongCommentListRequest loneCommentData;

	ProductLoneCommentCallback(ProductCommentPresenter inner, LongCommentListRequest commentRequest) {
		presenter = inner;
		loneCommentData = commentRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18708, new Class[0], Void.TYPE).isSupported) return;
		
		if (loneCommentData.checkResponse() && loneCommentData.getErrorCode() == 0) {
			ProductCommentPresenter.resetPaging(presenter);
			// A zero longCommentCount marks no comments and leaves page and endFlag unchanged. A
			// null comment list with a non-zero count still updates endFlag and advances the page.
			if (loneCommentData.longCommentCount == 0) {
				ProductCommentPresenter.markNoComments(presenter);
			} else {
				final List<ProductLoneCommentEntity> loneList = new ArrayList<ProductLoneCommentEntity>();
				if (loneCommentData.getComments() != null) {
					loneList.clear();
					loneList.addAll(loneCommentData.getComments());
					for (ProductLoneCommentEntity entity : loneList) {
						// This local loneCommentData shadows the field of the same name inside the
						// loop, so the field is read again only after the loop ends.
						final ProductCommentTypeModel loneCommentData = new ProductCommentTypeModel();
						loneCommentData.setViewType(4).setProductLoneCommentEntity(entity);
						presenter.commentTypes.add(loneCommentData);
					}
				}
				presenter.endFlag = loneCommentData.getIsLastPage();
				if (presenter.endFlag.equals("1")) {
					if (presenter.commentTypes.size() > 0) {
						presenter.commentTypes.get(presenter.commentTypes.size() - 1).setLast(true);
					}
				}
				presenter.page++;
			}
			presenter.callback.setCommentItems(presenter.commentTypes);
		}
		presenter.enabled = false;
	}
}
