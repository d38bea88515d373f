/*
 * Queries the image buckets through the activity's content resolver, stores them on the activity
 * and then posts message 1 to its handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.MediaImageQuery;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumsChooserLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AlbumsChooserActivity activity;

    AlbumsChooserLoadTask(AlbumsChooserActivity albumschooseractivity) {
        activity = albumschooseractivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2234, new Class[0], Void.TYPE).isSupported) {
            // buckets must be set before sendEmptyMessage below, since the empty message carries
            // nothing and the handler can only read this field.
            activity.buckets = MediaImageQuery.queryBuckets(activity, activity.getContentResolver());
            activity.handler.sendEmptyMessage(1);
            return;
        }
    }
}
