/*
 * Handles the reply to the activity's requestTask. On a valid response it builds a ShareContent
 * from the task's share fields and starts loading the share image, whose listener carries out the
 * share. Otherwise the activity is closed at once.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeActivity activity;

    ShareResultCallback(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkResponse gates everything; the activity is not finished in this branch, because
        // ShareImageLoadListener finishes it after the image load completes.
        if (activity.requestTask.checkResponse()) {
            ShareContent info = new ShareContent();
            info.title = activity.requestTask.shareWord;
            info.wxMiniPath = activity.requestTask.miniShareUrl;
            info.wxMiniUserName = activity.requestTask.miniAppId;

            info.title = activity.requestTask.shareWord;
            info.text = "";
            info.shareUrl = activity.requestTask.h5ShareUrl;
            info.channel = "wx";

            // The built ShareContent is handed to the load listener, which fills in the bitmap
            // before sharing.
            ImageUrlManager.getInstance()
                    .loadImageWithListener(activity.mContext, activity.requestTask.shareImgUrl,
                            new ShareImageLoadListener(this, info), activity.imageOptions);
        } else {
            activity.finish();
        }
    }
}
