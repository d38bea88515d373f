/*
 * Compresses every path in the list into the activity's callbackList on whichever thread runs it,
 * then messages the activity's handler to start the upload.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LoadImagesRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;
    final List paths;

    LoadImagesRunnable(BaseWebActivity activity, List list) {
        this.activity = activity;
        this.paths = list;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3427, new Class[0], Void.TYPE).isSupported) {
            // The list is cleared first so that it holds one entry per path of this call, in list
            // order.
            this.activity.callbackList.clear();
            for (int i = 0; i < this.paths.size(); i++) {
                this.activity.callbackList.add(ImageUtils.compressImage((String) this.paths.get(i), 720, 1280));
            }
            // When uploadPending is set, message 3 is sent, which UploadMessageCallback handles as
            // one upload of all photos; otherwise message 1 is sent, which it handles as the
            // reverse-apply upload.
            if (this.activity.uploadPending) {
                this.activity.handler.sendEmptyMessage(3);
            } else {
                this.activity.handler.sendEmptyMessage(1);
            }
        }
    }
}
