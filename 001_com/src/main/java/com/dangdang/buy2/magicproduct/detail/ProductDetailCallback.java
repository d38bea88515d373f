/*
 * Fills the question floor stored under key 50 from a TopicListRequest reply while the presenter
 * is attached. The floor is added to the adapter only when the response passes checkResponse, the
 * floor exists, data is present and its question list is non-empty. Every other combination ends
 * in removeItem.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.TopicListRequest;
import com.dangdang.buy2.magicproduct.model.ProductQuestionModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductDetailCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final TopicListRequest detailResponse;

    ProductDetailCallback(MagicProductPresenter magicProductPresenterImp, TopicListRequest topicListRequest) {
        this.presenter = magicProductPresenterImp;
        this.detailResponse = topicListRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15876, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached()) {
            ProductQuestionModel productQuestionModel = (ProductQuestionModel) this.presenter.host.getItemAt(50);
            if (this.detailResponse.checkResponse()) {
                if (productQuestionModel == null) {
                    this.presenter.getAdapter().removeItem(productQuestionModel);
                } else if (this.detailResponse.getData() == null) {
                    this.presenter.getAdapter().removeItem(productQuestionModel);
                } else {
                    productQuestionModel.tip = this.detailResponse.getData().tip;
                    productQuestionModel.title = this.detailResponse.getData().title;
                    productQuestionModel.subtitle = this.detailResponse.getData().subtitle;
                    productQuestionModel.footer = this.detailResponse.getData().footer;
                    // When the question list is null or empty, the floor is removed. By then tip,
                    // title, subtitle and footer have already been copied onto the model, so the
                    // model keeps them.
                    if (this.detailResponse.getData().questions == null || this.detailResponse.getData().questions.isEmpty()) {
                        this.presenter.getAdapter().removeItem(productQuestionModel);
                        return;
                    }
                    // Clearing before addAll replaces the previous questions, so a repeated reply
                    // does not duplicate entries.
                    productQuestionModel.questions.clear();
                    productQuestionModel.questions.addAll(this.detailResponse.getData().questions);
                    this.presenter.getAdapter().addItem(productQuestionModel);
                }
            } else {
                this.presenter.getAdapter().removeItem(productQuestionModel);
            }
        }
    }
}
