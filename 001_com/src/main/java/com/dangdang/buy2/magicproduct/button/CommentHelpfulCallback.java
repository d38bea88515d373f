/*
 * Completes a helpful vote on one comment. When the request has no error and the server code is 0,
 * it marks the comment as voted by the user, adds one to its helpful count and hands the model
 * back to the comment view to refresh. A non-zero code shows the server's tip, if there is one.
 * The voting button is re-enabled first, whatever the outcome.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentHelpfulCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCommentTypeModel commentType;
    final ProductCommentPresenter presenter;
    final View view;
    final CommentUsefulRequest request;

    /**
     * Built by ProductCommentPresenter when a vote is sent, with the button it disabled and the
     * model being voted on.
     */
    CommentHelpfulCallback(ProductCommentPresenter presenter, View view, CommentUsefulRequest usefulRequest, ProductCommentTypeModel commentType) {
        this.presenter = presenter;
        this.view = view;
        this.request = usefulRequest;
        this.commentType = commentType;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18704, new Class[0], Void.TYPE).isSupported) {
            this.view.setEnabled(true);
            // With a request error nothing else happens: the button is re-enabled and no tip is
            // shown.
            if (this.request.getErrorCode() == 0) {
                if (this.request.code == 0) {
                    // View type 3 is a normal comment and 4 a long one; other types change no
                    // entity but are still passed to the view.
                    switch (this.commentType.getViewType()) {
                        case 3:
                            ProductNormalCommentEntity productNormalCommentEntity = this.commentType.getProductNormalCommentEntity();
                            productNormalCommentEntity.setUserHelpfulStatus("1");
                            // The count is kept as a decimal string, so "12" becomes "13";
                            // parseInt throws if the value is not numeric.
                            productNormalCommentEntity.setTotalHelpfulNum("" + (Integer.parseInt(productNormalCommentEntity.getTotalHelpfulNum()) + 1));
                            break;
                        case 4:
                            ProductLoneCommentEntity productLoneCommentEntity = this.commentType.getProductLoneCommentEntity();
                            productLoneCommentEntity.setUserHelpfulStatus("1");
                            productLoneCommentEntity.setTotalHelpfulNum("" + (Integer.parseInt(productLoneCommentEntity.getTotalHelpfulNum()) + 1));
                            break;
                    }
                    this.presenter.callback.addCommentItem(this.commentType);
                } else if (!TextUtils.isEmpty(this.request.tips)) {
                    ToastManager.getInstance(this.presenter.context).show(this.request.tips);
                }
            }
        }
    }
}
