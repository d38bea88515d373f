/*
 * Once the share-info request finishes, this records on the comment detail activity whether the
 * response is valid and marks alliance, then rebuilds the title-bar share entry.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultCallback2 implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeRedirect;
    final BookCommentDetailActivity activity;
    final ShareInfoRequest shareResponse;

    ShareResultCallback2(BookCommentDetailActivity commentdetailactivity, ShareInfoRequest shareinforequest) {
        activity = commentdetailactivity;
        shareResponse = shareinforequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2427, new Class[0], Void.TYPE).isSupported)
            return;
        // isWeimeng is reset to false on every other outcome, including an invalid response, so a
        // stale true never survives a new request.
        if (shareResponse.checkResponse() && shareResponse.alliance)
            activity.isWeimeng = true;
        else
            activity.isWeimeng = false;
        activity.setupTitleShare();
    }
}
