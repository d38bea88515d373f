/*
 * Runs when the share-info request completes and picks the share button image. It uses the union
 * icon when the response checks out and is flagged as union, and the plain icon otherwise. It
 * records the choice in the view's isUnionShare and reports it to the share listener, if one is
 * set.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.dangdang.business.product.R;
import com.dangdang.business.share.PayUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ProductShareView shareView;

    final PayUtils shareInfo;

    ShareCallback(ProductShareView productShareView, PayUtils payUtils) {
        this.shareView = productShareView;
        this.shareInfo = payUtils;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        // With no image view the method returns before touching isUnionShare or the listener, so
        // both keep their earlier state.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19920, new Class[0], Void.TYPE).isSupported || this.shareView.shareImageView == null) {
            return;
        }
        // The transparent placeholder and fallback keep the button blank while loading or on
        // failure; ARGB_8888 keeps full colour and alpha.
        RequestBuilder formatOption = RequestBuilder.create().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setFormatOption(RequestBuilder.BitmapConfig.ARGB_8888);
        if (this.shareInfo.checkResponse() && this.shareInfo.isUnion) {
            ImageLoader.getInstance().loadResourceWithOptions(this.shareView.shareImageView, R.drawable.product_share_union_white, this.shareView, formatOption);
            this.shareView.isUnionShare = true;
        } else {
            ImageLoader.getInstance().loadResourceWithOptions(this.shareView.shareImageView, R.drawable.product_share_white, this.shareView, formatOption);
            this.shareView.isUnionShare = false;
        }
        if (this.shareView.shareListener != null) {
            this.shareView.shareListener.onUnionShareChanged(this.shareView.isUnionShare);
        }
    }
}
