/*
 * Receives player events for a video view holder. On a cover-dismiss event it calls
 * ViewUtils.setVisible on the holder's coverView, unless a hot patch handles the call first.
 * Unlike the click listeners, it makes no instrumentation calls.
 */
package com.dangdang.buy2.categories.viewholder;

import com.dangdang.buy2.widget.videoview.ijkplayer.IjkPlayerListener;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayerCallback implements IjkPlayerListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The holder whose coverView this callback changes.
     */
    final CategoryVideoVH viewHolder;

    VideoPlayerCallback(CategoryVideoVH categoryVideoVH) {
        this.viewHolder = categoryVideoVH;
    }

    @Override
    public final void onCoverDismiss() {
        // a hot patch may take over the callback
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisible(this.viewHolder.coverView);
    }
}
