/*
 * Merges a page of question-and-answer items into the floor stored under key 58. It then shows or
 * hides that floor based on the shared product's isExpanded flag. On a valid reply, isExpanded
 * becomes true only when the page index is 0. A failed reply leaves the flag as an earlier reply
 * left it, and the flag still decides visibility.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.ProductQuestionListRequest;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductQaModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final ProductQuestionListRequest listResponse;

    ProductListCallback(MagicProductPresenter magicProductPresenterImp, ProductQuestionListRequest productQuestionListRequest) {
        this.presenter = magicProductPresenterImp;
        this.listResponse = productQuestionListRequest;
    }

    @Override
    public final void callBack() {
        boolean z = false;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15874, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached()) {
            ProductQaModel productQaModel = (ProductQaModel) this.presenter.host.getItemAt(58);
            if (this.listResponse.checkResponse()) {
                if (productQaModel == null) {
                    this.presenter.getAdapter().removeItem(productQaModel);
                    return;
                }
                if (this.listResponse.getItems() != null) {
                    // Items are appended without clearing, so each valid reply adds to the items
                    // already held. Two pages of 5 leave 10 entries.
                    productQaModel.items.addAll(this.listResponse.getItems());
                }
                productQaModel.hintText = this.listResponse.getHintText();
                productQaModel.pageIndex = this.listResponse.getPageIndex();
                productQaModel.title = this.listResponse.getTitle();
                MagicProduct magicProduct = this.presenter.productModel;
                // A reply with page index 0 sets isExpanded true and adds the floor below. Page
                // index 2 sets it false and removes the floor.
                if (this.listResponse.getPageIndex() == 0) {
                    z = true;
                }
                magicProduct.isExpanded = z;
            }
            if (!this.presenter.productModel.isExpanded) {
                this.presenter.getAdapter().removeItem(productQaModel);
            } else {
                this.presenter.getAdapter().addItem(productQaModel);
            }
        }
    }
}
