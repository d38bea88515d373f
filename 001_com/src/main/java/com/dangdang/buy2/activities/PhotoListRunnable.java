/*
 * Compresses each path in a photo list with ImageUtils, passing 720 and 1280 as the size, and
 * stores the results in the activity's callbackList. It then signals the activity handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PhotoListRunnable implements Runnable {
    final BaseWebActivity activity;
    final List photoPaths;

    PhotoListRunnable(BaseWebActivity activity2, List list) {
        activity = activity2;
        photoPaths = list;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first means callbackList holds exactly one entry per path in this list, in the
        // same order.
        activity.callbackList.clear();
        int i = 0;
        while (i < photoPaths.size()) {
            activity.callbackList.add(ImageUtils.compressImageToFile((String) photoPaths.get(i), 720, 1280));
            i++;
        }
        // The uploadPending flag picks the handler message: 3 when it is set and 1 otherwise. An
        // empty path list still sends one of them.
        if (activity.uploadPending) {
            activity.handler.sendEmptyMessage(3);
            return;
        } else {
            activity.handler.sendEmptyMessage(1);
            return;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
