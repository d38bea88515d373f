/*
 * Player listener that hides the cover image of its VideoVHLite row once the player reports the
 * cover should go; VideoView.dismissCover calls onCoverDismiss when this is set as its cover
 * listener.
 */
package com.dangdang.buy2.video.ui;

import com.dangdang.buy2.widget.videoview.ijkplayer.IjkPlayerListener;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoLiteCoverListener implements IjkPlayerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoVHLite lite;

    VideoLiteCoverListener(VideoVHLite lite) {
        this.lite = lite;
    }

    @Override
    public final void onCoverDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(lite.coverImage);
    }
}
