/*
 * Completes the album image load on the handler's queue. After AlbumLoadRunnable stores the query
 * result in activity.images and sends message 1, this handler calls setAdapter so the list is
 * rebuilt.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs the image refresh on this handler's thread when AlbumLoadTask signals with what=1.
 */
public final class AlbumHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;

    final AlbumActivity activity;

    AlbumHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 3344, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        // Messages with any other what value are passed to Handler and otherwise ignored.
        if (msg.what == 1) {
            this.activity.setAdapter();
        }
    }
}
