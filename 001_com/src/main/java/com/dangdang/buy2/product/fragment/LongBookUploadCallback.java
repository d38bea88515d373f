/*
 * Handles the reply for one image upload. On success it maps the upload source to the returned
 * image URL in uploadUrlMap and counts it. When the count reaches the map's size, it sends message
 * 100 to the fragment's messageHandler. On failure it calls a helper, calls another helper with
 * code 6 and ends loading.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.product.comment.UploadCommentImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookUploadCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;
    final UploadCommentImageRequest request;

    LongBookUploadCallback(LongBookScoreFragment fragment, UploadCommentImageRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replies that arrive after the fragment is inactive are ignored.
        if (!fragment.isActive()) {
            return;
        }
        if (request.checkResponseAndShowMsg()) {
            // Overwrites the compressed-path entry made by the compress task when uploadSource
            // matches its key, so the map size stays the same.
            fragment.uploadUrlMap.put(request.uploadSource, request.imageUrl);
            fragment.uploadedCount += 1;
            // Example: three local photos give three map entries; the third successful reply makes
            // uploadedCount 3 and sends message 100.
            if (fragment.uploadedCount == fragment.uploadUrlMap.size()) {
                fragment.messageHandler.sendEmptyMessage(100);
            }
            return;
        }
        // On failure uploadedCount is left as it is.
        LongBookScoreFragment.access$16600(this.fragment);
        LongBookScoreFragment.access$11700(this.fragment, 6);
        fragment.setLoading(false);
    }
}
