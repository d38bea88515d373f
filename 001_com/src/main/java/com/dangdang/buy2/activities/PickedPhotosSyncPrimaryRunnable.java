/*
 * Runs for an AlbumPickListener. It reaches the activity through the listener and rewrites the
 * activity's shared callbackList from the picked photo paths before posting to the activity
 * handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Same compression into callbackList as the other pick tasks, but it finishes with handler
 * message 1.
 */
public final class PickedPhotosSyncPrimaryRunnable implements Runnable {
    final AlbumPickListener listener;
    final ArrayList photos;

    PickedPhotosSyncPrimaryRunnable(AlbumPickListener albumpicklistener, ArrayList arraylist) {
        listener = albumpicklistener;
        photos = arraylist;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first drops the results of any earlier pick, so after the loop callbackList
        // index i holds the compressed file for photos index i.
        listener.activity.callbackList.clear();
        int i = 0;
        while (i < photos.size()) {
            listener.activity.callbackList.add(ImageUtils.compressImageToFile((String) photos.get(i), 720, 1280));
            i++;
        }
        // The message is sent even when photos was empty, and the handler then finds callbackList
        // empty.
        listener.activity.handler.sendEmptyMessage(1);
    }

    public static ChangeQuickRedirect patchRedirect;
}
