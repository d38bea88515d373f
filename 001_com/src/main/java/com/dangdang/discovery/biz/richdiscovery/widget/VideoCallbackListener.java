/*
 * Request callback holding a RichDetailVideoView. callBack first offers the call to PatchProxy,
 * then checks the view's context field and returns when it is null.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoCallbackListener implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView video;

    VideoCallbackListener(RichDetailVideoView videoView) {
        video = videoView;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.video.context == null) {
            return;
        }
    }
}
