/*
 * Receives the ShareInfo built on ProductMode's new share path and turns it into a share dialog.
 * It first passes the share status to the ShareActivityPresenter, then gathers tracking extras
 * from the product and two page models, and finally shows a ShareDialogHelper2 whose result
 * returns through ShareResultCallback. It reads the page view through mode.presenter, so it must
 * not fire after the mode has been released.
 */
package com.dangdang.buy2.magicproduct.mode;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.magicproduct.button.ShareActivityPresenter;
import com.dangdang.buy2.magicproduct.model.BookBangInfo;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ProductShareListener implements ShareBuilder.ShareListener2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareActivityPresenter tab;
    final ProductMode mode;

    ProductShareListener(ProductMode mode, ShareActivityPresenter tab) {
        this.mode = mode;
        this.tab = tab;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 19234, new Class[]{ShareInfo.class}, void.class).isSupported) {
            return;
        }
        tab.updateShareStatus(shareInfo.shareStatus);
        ShareContent shareContent = new ShareContent();
        shareContent.title = shareInfo.title;
        shareContent.text = shareInfo.description;
        shareContent.imageUrl = shareInfo.imageUrl;
        shareContent.shareUrl = shareInfo.link;
        HashMap params = new HashMap<>();
        // data_id uses the selected colour/size item id when one exists, otherwise the product id.
        params.put("data_id", mode.presenter.getProduct().colorSizeItem != null ? mode.presenter.getProduct().colorSizeItem.itemId : mode.presenter.getProduct().id);
        params.put("share_union_id", shareInfo.unionId);
        // Model key 5 is cast to MixProductInfoFloor. When it carries bang info, its word becomes
        // ranking and the first colour position becomes position as start-length, so start 3 and
        // length 2 give "3-2".
        MagicModel model = mode.presenter.getModel(5);
        if (model != null) {
            MixProductInfoFloor mixProductInfoFloor = (MixProductInfoFloor) model;
            if (mixProductInfoFloor.bangInfo != null) {
                params.put("ranking", mixProductInfoFloor.bangInfo.word);
                if (mixProductInfoFloor.bangInfo.colorPositions != null && mixProductInfoFloor.bangInfo.colorPositions.size() > 0) {
                    BookBangInfo.ColorPosition position = mixProductInfoFloor.bangInfo.colorPositions.get(0);
                    params.put("position", position.start + "-" + position.length);
                }
            }
        }
        // Model key 2 is cast to ProductPriceFloor, which supplies time as proDay-proHourAndMin,
        // and the price.
        MagicModel priceFloor = mode.presenter.getModel(2);
        if (priceFloor != null) {
            ProductPriceFloor productPriceFloor = (ProductPriceFloor) priceFloor;
            params.put("time", productPriceFloor.proDay + "-" + productPriceFloor.proHourAndMin);
            params.put("price", productPriceFloor.price);
        }
        // The cast depends on the page context being a NormalActivity, which ProductMode.onShare
        // checks before it creates this listener.
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) mode.presenter.getContext(), Constants.TypeCodes.CODE_3);
        shareHelper.extras = params;
        shareHelper.resultCallback = new ShareResultCallback(this);
        shareHelper.show();
    }
}
