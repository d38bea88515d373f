/*
 * Handles the BookShareRequest reply from fetchShareInfo. On a valid response it copies shareUrl
 * and shareWord into the ShareRequest's content as sourceName and thumbUrl, tags shareUrl when a
 * union id came back, tags any existing wxMiniPath and notifies the listener. After that, a true
 * shouldRetry runs parseAndShare whatever the response was.
 */
package com.dangdang.business.share;

import android.text.TextUtils;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnionIdCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookShareRequest infoRequest;
    final ShareRequest shareRequest;
    /**
     * True when started by share(), so parsing and sharing continue after this reply.
     */
    final boolean shouldRetry;

    UnionIdCallback(ShareRequest shareRequest, BookShareRequest bookShareRequest, boolean shouldRetry) {
        this.shareRequest = shareRequest;
        this.infoRequest = bookShareRequest;
        this.shouldRetry = shouldRetry;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1468, new Class[0], Void.TYPE).isSupported) {
            if (this.infoRequest.checkResponse()) {
                ShareContent shareContent = this.shareRequest.shareContent;
                BookShareRequest bookShareRequest = this.infoRequest;
                shareContent.sourceName = bookShareRequest.shareUrl;
                this.shareRequest.shareContent.thumbUrl = bookShareRequest.shareWord;
                // For example, shareUrl "…?id=1" with unionId "U7" becomes "…?id=1&unionid=U7"
                // followed by the suffix. An empty unionId leaves shareUrl unchanged.
                if (!CommonUtils.isEmptyString(this.infoRequest.unionId)) {
                    ShareContent urlContent = this.shareRequest.shareContent;
                    urlContent.shareUrl = urlContent.shareUrl + "&unionid=" + this.infoRequest.unionId + ShareRequest.getUnionIdSuffix();
                }
                // The mini-program path is tagged whenever one exists, separately from the union
                // id check above.
                if (!TextUtils.isEmpty(this.shareRequest.shareContent.wxMiniPath)) {
                    ShareContent miniContent = this.shareRequest.shareContent;
                    miniContent.wxMiniPath = miniContent.wxMiniPath + "&unionid=" + this.infoRequest.unionId + ShareRequest.getUnionIdSuffix();
                }
                // Without a listener, the updated content simply stays on the request for the
                // caller of getShareResult.
                if (this.shareRequest.listener != null) {
                    this.shareRequest.listener.onShared(this.shareRequest.shareContent);
                }
            }
            // This runs after the response handling, even when checkResponse failed.
            if (this.shouldRetry) {
                this.shareRequest.parseAndShare();
            }
        }
    }
}
