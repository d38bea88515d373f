/*
 * Turns one page of a product comment list response into list items for ProductCommentPresenter.
 * On success with error code 0 it resets paging through the presenter and appends long comments as
 * view type 4 and normal comments as view type 3. It then marks the last item on the final page,
 * advances the page and pushes commentTypes to the view callback. enabled is cleared whenever the
 * method reaches its end, including after a failed check.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductCommentInfoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.buy2.magicproduct.request.ProductCommentListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ProductCommentListCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductCommentPresenter presenter;
	final ProductCommentListRequest commentData;
	
	ProductCommentListCallback(ProductCommentPresenter inner, ProductCommentListRequest listRequest) {
		presenter = inner;
		commentData = listRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18707, new Class[0], Void.TYPE).isSupported) return;
		
		if (commentData.checkResponse() && commentData.getErrorCode() == 0) {
			ProductCommentPresenter.resetPaging(presenter);
			final ProductCommentInfoEntity entity = commentData.getCommentInfo();
			// Returning here skips both setCommentItems and the enabled reset below.
			if (entity == null) {
				return;
			}
			presenter.endFlag = entity.getIsLastPage();
			// Items are added only when the total count is non-zero and at least one of the two
			// lists is non-empty; otherwise the presenter is told there are no comments.
			if (entity.getTotalCommentNum() != 0
					&& ((commentData.getLoneComments() != null && commentData.getLoneComments().size() != 0) 
					|| (commentData.getNormalComments() != null && commentData.getNormalComments().size() != 0))) {
				// Long comments are added before normal ones, so a page with 2 long and 3 normal
				// comments appends the types 4, 4, 3, 3, 3.
				final List<ProductLoneCommentEntity> loneList = new ArrayList<ProductLoneCommentEntity>();
				if (commentData.getLoneComments() != null) {
					loneList.clear();
					loneList.addAll(commentData.getLoneComments());
					for (ProductLoneCommentEntity entity1 : loneList) {
						final ProductCommentTypeModel loneCommentData = new ProductCommentTypeModel();
						loneCommentData.setViewType(4).setProductLoneCommentEntity(entity1);
						presenter.commentTypes.add(loneCommentData);
					}
				}
				final List<ProductNormalCommentEntity> normalList = new ArrayList();
				if (commentData.getNormalComments() != null) {
					normalList.clear();
					normalList.addAll(commentData.getNormalComments());
					for (ProductNormalCommentEntity entity1 : normalList) {
						final ProductCommentTypeModel commentData1 = new ProductCommentTypeModel();
						commentData1.setViewType(3)
								.setProductNormalCommentEntity(entity1);
						presenter.commentTypes.add(commentData1);
					}
				}
				// endFlag comes from getIsLastPage, and on "1" the item at the end of commentTypes
				// is flagged as last.
				if (presenter.endFlag.equals("1")) {
					if (presenter.commentTypes.size() > 0) {
						presenter.commentTypes.get(presenter.commentTypes.size() - 1).setLast(true);
					}
				}
				// The page counter only advances when items were added; the no-comments branch
				// leaves it unchanged.
				presenter.page++;
			} else {
				ProductCommentPresenter.markNoComments(presenter);
			}
			presenter.callback.setCommentItems(presenter.commentTypes);
		}
		presenter.enabled = false;
	}
}
