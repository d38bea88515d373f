/*
 * Handles ProductCommentListRequest replies by writing directly into CommentListPresenter's
 * package fields: commentInfo, lastPage, comments, page and floors. It then pushes the rebuilt
 * floor list to the view. On page 1 it keeps the label floor first, and on later pages it appends.
 */
package com.dangdang.buy2.magicproduct.comment;

import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.buy2.magicproduct.request.ProductCommentListRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CommentRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCommentListRequest request;
    final CommentListPresenter presenter;
    final String commentKey;

    CommentRequestCallback(CommentListPresenter presenter, ProductCommentListRequest request, String commentKey) {
        this.presenter = presenter;
        this.request = request;
        this.commentKey = commentKey;
    }

    @Override
    public final void callBack() {
        // Replies that fail checkResponse or carry a nonzero error code are ignored.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19225, new Class[0], Void.TYPE).isSupported && this.request.checkResponse() && this.request.getErrorCode() == 0) {
            // A null comment info is still stored in the presenter, but nothing else changes.
            this.presenter.commentInfo = this.request.getCommentInfo();
            if (this.presenter.commentInfo != null) {
                // lastPage is set here before the emptiness check, unlike the long-comment path.
                this.presenter.lastPage = this.presenter.commentInfo.getIsLastPage().equals("1");
                List<ProductNormalCommentEntity> commentList = this.request.getNormalComments();
                if (this.presenter.page == 1) {
                    this.presenter.floors.clear();
                    this.presenter.comments.clear();
                    if (this.presenter.labelFloor != null) {
                        // Same rule as for long comments: with commentKey "0", no default labels
                        // and a zero total or empty list, the label info is dropped.
                        if (ListUtils.isEmpty(this.presenter.labelFloor.getDefaultLabels()) && ListUtils.isEmpty(this.presenter.labelFloor.getDefaultLabels()) && this.presenter.labelFloor.getProductLabelInfo() != null && "0".equals(this.commentKey) && (this.presenter.commentInfo.getTotalCommentNum() == 0 || ListUtils.isEmpty(commentList))) {
                            this.presenter.labelFloor.setProductLabelInfo(null);
                        }
                        this.presenter.floors.add(this.presenter.labelFloor);
                    }
                }
                if (this.presenter.commentInfo.getTotalCommentNum() != 0 && !ListUtils.isEmpty(commentList)) {
                    if (!ListUtils.isEmpty(commentList)) {
                        this.presenter.comments.addAll(commentList);
                    }
                    CommentListPresenter commentListPresenter = this.presenter;
                    // page advances whenever comments arrive, even on the last page, e.g. page 2
                    // returning 15 comments with flag "1" leaves lastPage true and page 3.
                    commentListPresenter.page = commentListPresenter.page + 1;
                } else {
                    // An empty reply only adds the empty floor on page 1.
                    this.presenter.addEmptyFloor();
                }
                this.presenter.floors.addAll(this.presenter.comments);
                this.presenter.view.showFloors(this.presenter.floors);
            }
        }
    }
}
