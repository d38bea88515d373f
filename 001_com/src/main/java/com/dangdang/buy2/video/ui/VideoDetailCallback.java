package com.dangdang.buy2.video.ui;

import com.dangdang.buy2.video.model.VideoInfo;
import com.dangdang.buy2.video.presenter.VideoDetailPresenter;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoDetailCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoDetailActivity activity;
    final VideoDetailPresenter presenter;

    VideoDetailCallback(VideoDetailActivity activity, VideoDetailPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing unless VideoDetailActivity.access$10600 returns true. If the presenter has
        // no video info, the activity is closed instead of bound.
        if (VideoDetailActivity.access$10600(activity)) {
            VideoInfo info = presenter.getVideoInfo();
            if (info != null) {
                activity.bindVideoInfo(info);
            } else {
                activity.finish();
            }
        }
    }
}
