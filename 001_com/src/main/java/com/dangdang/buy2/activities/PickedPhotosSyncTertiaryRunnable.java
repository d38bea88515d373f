/*
 * Like the other pick tasks, it rewrites the activity's shared callbackList, reached through the
 * AlbumPickListener, from the picked paths before messaging the activity handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Compresses each picked photo at 720 by 1280 into callbackList, then sends handler message 3.
 */
public final class PickedPhotosSyncTertiaryRunnable implements Runnable {
    final AlbumPickListener listener;
    final ArrayList photos;

    PickedPhotosSyncTertiaryRunnable(AlbumPickListener albumpicklistener, ArrayList arraylist) {
        listener = albumpicklistener;
        photos = arraylist;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list is emptied before compression, so each run leaves callbackList with exactly
        // photos.size() entries in pick order.
        listener.activity.callbackList.clear();
        int i = 0;
        while (i < photos.size()) {
            listener.activity.callbackList.add(ImageUtils.compressImageToFile((String) photos.get(i), 720, 1280));
            i++;
        }
        // The message goes out only after every photo is compressed, and it also goes out when
        // nothing was picked.
        listener.activity.handler.sendEmptyMessage(3);
    }

    public static ChangeQuickRedirect patchRedirect;
}
