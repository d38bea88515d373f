/*
 * Loads the image paths of one album into the activity, then signals the activity's handler with
 * message 1 so it can read them.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.MediaImageQuery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String albumId;
    final AlbumActivity activity;

    AlbumLoadTask(AlbumActivity albumactivity, String s) {
        activity = albumactivity;
        albumId = s;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2223, new Class[0], Void.TYPE).isSupported) {
            // photoPaths is written before the message is sent, because the message carries no
            // data and the handler can only read the field.
            activity.photoPaths = MediaImageQuery.queryImagePaths(activity.getContentResolver(), albumId);
            activity.handler.sendEmptyMessage(1);
            return;
        }
    }
}
