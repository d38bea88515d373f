/*
 * Works through the AlbumPickListener's activity: it rebuilds that activity's shared callbackList
 * from the picked paths and then notifies the activity handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Fills the activity's callbackList with 720 by 1280 compressed files of the picked photos, then
 * sends handler message 2.
 */
public final class PickedPhotosSyncSecondaryRunnable implements Runnable {
    final AlbumPickListener listener;
    final ArrayList photos;

    PickedPhotosSyncSecondaryRunnable(AlbumPickListener albumpicklistener, ArrayList arraylist) {
        listener = albumpicklistener;
        photos = arraylist;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without this clear, files from an earlier pick would stay ahead of the new ones. With
        // it, callbackList matches photos entry for entry, so three picked paths give three
        // compressed files.
        listener.activity.callbackList.clear();
        int i = 0;
        while (i < photos.size()) {
            listener.activity.callbackList.add(ImageUtils.compressImageToFile((String) photos.get(i), 720, 1280));
            i++;
        }
        // Sent after the whole loop, so the handler sees the complete list. An empty pick still
        // produces the message with an empty list.
        listener.activity.handler.sendEmptyMessage(2);
    }

    public static ChangeQuickRedirect patchRedirect;
}
