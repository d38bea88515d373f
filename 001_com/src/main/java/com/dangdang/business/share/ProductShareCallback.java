/*
 * Handles the reply to the product share-info request. When checkResponse passes, it copies the
 * reply's fields onto the owning ShareRequest's ShareContent, tags shareUrl and wxMiniPath with
 * the union id plus the fixed suffix, and notifies the request's ShareCallback. Six more fields
 * are copied only when the request's sourceType is "product". After that, whatever the reply was,
 * a true shouldRetry runs parseAndShare on the same request.
 */
package com.dangdang.business.share;

import android.text.TextUtils;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Response handler for the ShareInfoRequest product share request started by fetchShareInfo.
 */
public final class ProductShareCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareInfoRequest productRequest;
    final ShareRequest shareRequest;
    /**
     * True when the fetch came from share(), which needs parseAndShare to run after the reply.
     * False when it came from getShareResult.
     */
    final boolean shouldRetry;

    ProductShareCallback(ShareRequest shareRequest, ShareInfoRequest payUrlBuilder, boolean shouldRetry) {
        this.shareRequest = shareRequest;
        this.productRequest = payUrlBuilder;
        this.shouldRetry = shouldRetry;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // The body runs only when no PatchProxy patch claims this call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1469, new Class[0], Void.TYPE).isSupported) {
            // On a failed response the content and listener are left alone, and only the retry
            // step at the end still runs.
            if (this.productRequest.checkResponse()) {
                ShareContent shareContent = this.shareRequest.shareContent;
                ShareInfoRequest payUrlBuilder = this.productRequest;
                // The reply fields are copied into differently named content fields: shareUrlDic
                // into sourceName, shareWord into thumbUrl, shareUrlWord into brand and unionId
                // into category.
                shareContent.sourceName = payUrlBuilder.shareUrlDic;
                this.shareRequest.shareContent.thumbUrl = payUrlBuilder.shareWord;
                this.shareRequest.shareContent.brand = payUrlBuilder.shareUrlWord;
                this.shareRequest.shareContent.category = payUrlBuilder.unionId;
                // TextUtils.equals accepts null, so a null sourceType just skips these six fields.
                if (TextUtils.equals(this.shareRequest.sourceType, "product")) {
                    this.shareRequest.shareContent.legacyText = this.productRequest.zuyueShareUrlDic;
                    this.shareRequest.shareContent.legacyImage = this.productRequest.zuyueShareWord;
                    this.shareRequest.shareContent.imageFlag = this.productRequest.showZuyueMark;
                    this.shareRequest.shareContent.legacyUrl = this.productRequest.zuyueShareUrlWord;
                    this.shareRequest.shareContent.extraInfo = this.productRequest.activitySerialNumber;
                    this.shareRequest.shareContent.colorRanges = this.productRequest.colorRanges;
                }
                // A non-empty reply shareUrl replaces the content's URL and gets only the suffix.
                // Otherwise the existing URL is kept and, if a union id came back, gets
                // "&unionid=" plus the id plus the suffix. For example, "…?id=1" with unionId "U7"
                // becomes "…?id=1&unionid=U7" followed by the suffix.
                if (!CommonUtils.isEmptyString(this.productRequest.shareUrl)) {
                    this.shareRequest.shareContent.shareUrl = this.productRequest.shareUrl + ShareRequest.getUnionIdSuffix();
                    // The mini-program path is tagged only when one is already set.
                    if (!TextUtils.isEmpty(this.shareRequest.shareContent.wxMiniPath)) {
                        ShareContent miniContent = this.shareRequest.shareContent;
                        miniContent.wxMiniPath = miniContent.wxMiniPath + "&unionid=" + this.productRequest.unionId + ShareRequest.getUnionIdSuffix();
                    }
                } else {
                    if (!CommonUtils.isEmptyString(this.productRequest.unionId)) {
                        ShareContent urlContent = this.shareRequest.shareContent;
                        urlContent.shareUrl = urlContent.shareUrl + "&unionid=" + this.productRequest.unionId + ShareRequest.getUnionIdSuffix();
                    }
                    if (!TextUtils.isEmpty(this.shareRequest.shareContent.wxMiniPath)) {
                        ShareContent miniContent = this.shareRequest.shareContent;
                        miniContent.wxMiniPath = miniContent.wxMiniPath + "&unionid=" + this.productRequest.unionId + ShareRequest.getUnionIdSuffix();
                    }
                }
                // The listener is optional. Without one, the updated content is simply left on the
                // request.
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
