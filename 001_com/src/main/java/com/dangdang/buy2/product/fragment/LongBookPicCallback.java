/*
 * Handles the response to one comment-image upload. On success it maps uploadSource to the
 * returned imageUrl in urlMap and counts it in doneCount, and once the count reaches urlMap's size
 * it posts message 100 to the fragment's handler. On failure it shows a tip and turns loading off.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.product.comment.UploadCommentImageRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookPicCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;
    final UploadCommentImageRequest result;

    LongBookPicCallback(LongBookScoreFragment longBookScoreFragment, UploadCommentImageRequest imageUploadRequest) {
        this.fragment = longBookScoreFragment;
        this.result = imageUploadRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        // Returns without effect when the fragment's view is no longer alive.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21248, new Class[0], Void.TYPE).isSupported || !this.fragment.isViewAlive()) {
            return;
        }
        if (!this.result.checkResponseAndShowMsg()) {
            this.fragment.showTip(6);
            this.fragment.setLoading(false);
            return;
        }
        this.fragment.urlMap.put(this.result.uploadSource, this.result.imageUrl);
        LongBookScoreFragment longBookScoreFragment = this.fragment;
        longBookScoreFragment.doneCount++;
        // With three entries in urlMap, the third successful upload makes doneCount 3 and sends
        // the message. If uploadSource is already a key, put replaces its value and the map size
        // stays the same.
        if (this.fragment.doneCount == this.fragment.urlMap.size()) {
            this.fragment.handler.sendEmptyMessage(100);
        }
    }
}
