/*
 * Request callback that, once the VideoTopicRequest it was built with calls back, takes the parsed
 * VideoItem from that request and hands it to the VideoDetailActivity through onVideoPlay. Both
 * references are fixed at construction and read only inside callBack.
 */
package com.dangdang.buy2.video.ui;

import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.request.VideoTopicRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoDetailCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoDetailActivity activity;
    final VideoTopicRequest presenter;

    VideoDetailCallback(VideoDetailActivity activity, VideoTopicRequest presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void callBack() {
        // When a Robust patch in changeQuickRedirect reports isSupported, the patched code has
        // handled the call and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing unless the activity is still alive. If the request parsed no video, the
        // activity is closed instead of shown.
        if (VideoDetailActivity.isActivityAlive(activity)) {
            VideoItem info = presenter.getVideo();
            if (info != null) {
                activity.onVideoPlay(info);
            } else {
                activity.finish();
            }
        }
    }
}
