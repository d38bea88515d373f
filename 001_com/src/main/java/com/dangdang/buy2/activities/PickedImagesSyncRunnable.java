/*
 * Background task that AlbumPickListener queues when uploadPending is not set: it rebuilds the
 * activity's callbackList from the picked paths and then sends message 1 to the activity's
 * handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PickedImagesSyncRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final AlbumPickListener listener;
    final ArrayList list;

    PickedImagesSyncRunnable(AlbumPickListener albumPickListener, ArrayList arrayList) {
        this.listener = albumPickListener;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3431, new Class[0], Void.TYPE).isSupported) {
            // Clearing first means the list holds only this pick's compressed results.
            this.listener.activity.callbackList.clear();
            for (int i = 0; i < this.list.size(); i++) {
                this.listener.activity.callbackList.add(ImageUtils.compressImage((String) this.list.get(i), 720, 1280));
            }
            // UploadMessageCallback treats 1 as a reverse-apply upload, which also needs
            // photoCallbackData.
            this.listener.activity.handler.sendEmptyMessage(1);
        }
    }
}
