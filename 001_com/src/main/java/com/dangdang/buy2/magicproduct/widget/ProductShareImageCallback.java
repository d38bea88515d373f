/*
 * Runs when the share-info request finishes and picks the share button image for ProductShareView.
 * Alliance users, meaning a valid response with the alliance flag set, get a different drawable
 * and set the view's pending flag to true; everyone else gets the default drawable with pending
 * false. The listener, if set, is then told the new pending value.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.dangdang.buy2.R;
import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享信息请求完成监听器。
 *
 */
public final class ProductShareImageCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductShareView shareView;
    final ShareInfoRequest shareData;

    /**
     * 构造。
     *
     * @param shareView 分享控件。
     * @param shareData 分享信息。
     */
    ProductShareImageCallback(ProductShareView shareView, ShareInfoRequest shareData) {
        this.shareView = shareView;
        this.shareData = shareData;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null hostContext means the host is gone, so nothing is loaded or reported.
        if (shareView.hostContext == null) {
            //Activity 已经 finish
            return;
        }
        // Fallback and error images are transparent, so a failed load leaves the button blank.
        RequestBuilder requestBuilder = RequestBuilder.create().setFallback(R.drawable.transparent).setError(R.drawable.transparent);
        // checkResponse is evaluated first, so a failed request falls through to the default
        // image.
        if (shareData.checkResponse() && shareData.alliance) {// 联盟用户加载不同图片。
            ImageLoader.getInstance().loadResourceWithOptions(shareView.hostContext, R.drawable.product_share_union_white, shareView, requestBuilder);
            shareView.pending = true;
        } else {
            //非联盟用户
            ImageLoader.getInstance().loadResourceWithOptions(shareView.hostContext, R.drawable.product_share_white, shareView, requestBuilder);
            shareView.pending = false;
        }
        if (shareView.shareListener != null) {
            shareView.shareListener.onShareStateChanged(shareView.pending);
        }
    }
}
