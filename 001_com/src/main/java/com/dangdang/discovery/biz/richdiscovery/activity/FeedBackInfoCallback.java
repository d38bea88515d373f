/*
 * Fills the feedback screen's header once its page request returns. The title and hint texts are
 * set, and when an image URL is present the target URL is stored and the image is loaded, with
 * ImageLoadCallback deciding whether the attachment view is shown.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.request.BookCommentPageRequest;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedBackInfoCallback implements ApiRequest.RequestCallback2 {

    /**
     * Static hook that each PatchProxy.proxy call in this class reads.
     */
    public static ChangeQuickRedirect redirectHolder;
    final RichFeedBackActivity activity;
    final BookCommentPageRequest response;

    FeedBackInfoCallback(RichFeedBackActivity activity, BookCommentPageRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // When a hot patch takes over this call through PatchProxy, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All UI work is skipped if the screen is closing or the response fails checkResponse, so
        // a finishing activity's views are never touched.
        if (this.activity.isFinishing() || !this.response.checkResponse()) {
            return;
        }
        this.activity.titleView.setText(this.response.title);
        this.activity.hintView.setText(this.response.hint);
        if (!CommonUtils.isEmptyString(this.response.imageUrl)) {
            // targetUrl is only assigned when there is an image; with an empty imageUrl the
            // activity keeps its previous value.
            this.activity.targetUrl = this.response.targetUrl;
            ImageLoader.getInstance().loadWithListener(this.activity.mContext, this.response.imageUrl, this.activity.attachImage, new ImageLoadCallback(this));
        }
    }
}
