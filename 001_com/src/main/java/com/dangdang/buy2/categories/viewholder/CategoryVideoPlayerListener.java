/*
 * Hides the holder's video image whenever the player fires its event callback. Unlike the click
 * listeners in this package, it has no instrumentation wrapper, only the patch redirect check.
 */
package com.dangdang.buy2.categories.viewholder;

import com.dangdang.buy2.widget.videoview.ijkplayer.VideoPlayerListener;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryVideoPlayerListener implements VideoPlayerListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryVideoVH viewHolder;

    CategoryVideoPlayerListener(CategoryVideoVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onPlayerEvent() {
        // The patch check passes empty argument and type arrays because onPlayerEvent takes no
        // parameters.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(viewHolder.videoImage);
    }
}
