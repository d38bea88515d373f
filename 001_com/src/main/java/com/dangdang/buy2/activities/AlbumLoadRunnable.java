/*
 * Queries one album's images through AlbumImageHelper, using the activity's content resolver and
 * the stored album id. It saves them on the activity and then signals the handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.AlbumImageHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumLoadRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final AlbumActivity activity;

    final String albumId;

    AlbumLoadRunnable(AlbumActivity activity, String albumId) {
        this.activity = activity;
        this.albumId = albumId;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The assignment comes before sendEmptyMessage, so the refresh triggered by message 1 runs
        // after images has been replaced.
        this.activity.images = AlbumImageHelper.queryImages(this.activity.getContentResolver(), this.albumId);
        this.activity.handler.sendEmptyMessage(1);
    }
}
