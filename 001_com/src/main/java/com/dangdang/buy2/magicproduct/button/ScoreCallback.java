/*
 * Applies a product score reply. It builds a new MagicScore from the average score and link fields
 * and stores it, along with the raw product score, on the shared product. It then hands the score
 * to the mix info floor and selects that floor's tab.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.MagicScore;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.product.comment.ProductScoreRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScoreCallback implements ApiRequest2.RequestCallback {
    ScoreCallback(ProductDetailPresenter _presenter, ProductScoreRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final ProductScoreRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18885, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isSuccess = response.checkResponseAndShowMsg();
            if (isSuccess) {
                MixProductInfoFloor bookScoreFloor;
                // Each successful reply replaces any previous MagicScore with a fresh one, so old
                // link fields never linger.
                presenter.product.magicScore = new MagicScore();
                presenter.product.mProductScore = response.productScore;
                // String.valueOf renders the average as text; for example, a value of 4.5 becomes
                // "4.5".
                presenter.product.magicScore.score = String.valueOf(response.averageScore);
                presenter.product.magicScore.linkName = response.faxianDesc;
                presenter.product.magicScore.linkUrl = response.faxianUrl;
                bookScoreFloor = (MixProductInfoFloor) presenter.presenter.getModel(5);
                // Without the floor, the product still keeps the new score but no tab is selected.
                if (bookScoreFloor == null) {
                    return;
                } else {
                    bookScoreFloor.setBookScore(presenter.product.magicScore);
                    int bookScoreFloorIndex = bookScoreFloor.floorIndex;
                    // Tab selection uses the floor's own floorIndex.
                    presenter.presenter.selectTab(bookScoreFloorIndex);
                }
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
