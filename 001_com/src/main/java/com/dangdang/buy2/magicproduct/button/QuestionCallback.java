/*
 * Updates the product Q&A floor from a question reply. On success it appends the questions, copies
 * the empty text, status and title, sets the product's mShowQAPopup from status 0, and rebinds the
 * comment title floor. Then, whether or not the reply succeeded, it shows the question floor if
 * mShowQAPopup is true and hides it otherwise.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductCommentTitleFloor;
import com.dangdang.buy2.magicproduct.model.QuestionFloor;
import com.dangdang.buy2.magicproduct.request.ProductQuestionRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionCallback implements ApiRequest2.RequestCallback {
    QuestionCallback(ProductDetailPresenter _presenter, ProductQuestionRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final ProductQuestionRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18890, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            // The floor is fetched before the check so the final show-or-hide step has it even
            // when the reply fails.
            QuestionFloor questionFloor = (QuestionFloor) presenter.presenter.getModel(58);
            boolean isSuccess = response.checkResponse();
            if (isSuccess) {
                if (questionFloor == null) {
                    // A missing floor is passed to hideFloor as null, and the return skips the
                    // final step.
                    presenter.getDetailView().hideFloor(questionFloor);
                    return;
                } else {
                    if (null != response.getQuestions()) {
                        // Questions are appended to the existing list, so repeated replies add to
                        // the entries already there.
                        questionFloor.questionList.addAll(response.getQuestions());
                    }
                    questionFloor.empty = response.getEmptyText();
                    questionFloor.status = response.getStatus();
                    questionFloor.title = response.getTitle();
                    // Status 0 sets mShowQAPopup true and the floor is bound below. Any other
                    // status sets it false and the floor is hidden.
                    presenter.product.mShowQAPopup = (response.getStatus() == 0);
                    if (null != presenter.presenter) {
                        ProductCommentTitleFloor productCommentTitleFloor = (ProductCommentTitleFloor) presenter.presenter.getModel(14);

                        if (productCommentTitleFloor != null) {
                            // The comment title floor is rebound after the question fields change.
                            presenter.getDetailView().bindFloor(productCommentTitleFloor);
                        }
                    }
                }
            }

            // On a failed reply, mShowQAPopup keeps its previous value, and that value decides
            // visibility.
            if (!presenter.product.mShowQAPopup) {
                presenter.getDetailView().hideFloor(questionFloor);
            } else {
                presenter.getDetailView().bindFloor(questionFloor);
            }

        }

    }
    public static ChangeQuickRedirect redirect;

}
