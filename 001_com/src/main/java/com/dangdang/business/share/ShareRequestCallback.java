/*
 * Continues parseAndShare once the icon load reports back. It builds a ShareContent from the
 * ShareRequest's parsed fields and hands it to the request's ShareResultCallback. A single channel
 * code from 1 to 4 produces content without images and goes to onSuccessWithChannel together with
 * the code. Anything else, including a multi-code list or no channel, uses fromFields with the
 * channel array and goes to onSuccess.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.listener.IndexCallback;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareRequestCallback implements IndexCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareRequest shareRequest;

    ShareRequestCallback(ShareRequest shareRequest) {
        this.shareRequest = shareRequest;
    }

    @Override // com.dangdang.buy2.listener.IndexCallback
    public final void onIndexSelected(int index) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 1467, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // This is an exact match on channelCode, so "1,3" is not caught here. It falls through
            // to onSuccess with channels ["1","3"].
            if ("1".equals(this.shareRequest.channelCode) || "2".equals(this.shareRequest.channelCode) || "3".equals(this.shareRequest.channelCode) || "4".equals(this.shareRequest.channelCode)) {
                ShareRequest.ShareResultCallback shareResultCallback = this.shareRequest.callback;
                // Images are left out of this content, while the icon URL is still passed as a
                // field.
                ShareContent fromFieldsWithoutImages = ShareContent.fromFieldsWithoutImages(this.shareRequest.titleText, this.shareRequest.iconUrl, this.shareRequest.contentText, this.shareRequest.linkUrl, this.shareRequest.shareTypeCode);
                fromFieldsWithoutImages.wxMiniPath = this.shareRequest.miniShareUrl;
                fromFieldsWithoutImages.wxMiniUserName = this.shareRequest.miniAppId;
                shareResultCallback.onSuccessWithChannel(fromFieldsWithoutImages, this.shareRequest.channelCode);
                return;
            }
            ShareRequest.ShareResultCallback resultCallback = this.shareRequest.callback;
            ShareContent fromFields = ShareContent.fromFields(this.shareRequest.titleText, this.shareRequest.iconUrl, this.shareRequest.contentText, this.shareRequest.linkUrl, this.shareRequest.shareTypeCode, this.shareRequest.channels);
            // Only this branch copies pageTitle and pageDesc, into thumbUrl and sourceName. Both
            // branches copy the mini-program path and app id.
            fromFields.thumbUrl = this.shareRequest.pageTitle;
            fromFields.sourceName = this.shareRequest.pageDesc;
            fromFields.wxMiniPath = this.shareRequest.miniShareUrl;
            fromFields.wxMiniUserName = this.shareRequest.miniAppId;
            resultCallback.onSuccess(fromFields);
        }
    }
}
