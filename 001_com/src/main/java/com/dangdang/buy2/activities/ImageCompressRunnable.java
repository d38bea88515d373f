/*
 * Compresses the image paths in a list one at a time and reports the outcome to the activity's
 * handler as a message code. It sends 101 when a compression returns no path, 10 when
 * pendingSubmit is found set after an entry, and 11 once every entry is done.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ImageCompressRunnable implements Runnable {
    final CommentActivity activity;
    final List list;

    ImageCompressRunnable(CommentActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String imagePath = (String) list.get(i);
            if (!TextUtils.isEmpty(imagePath)) {
                // Each non-empty path is passed along with 720 and 1280. The returned path
                // replaces the entry in the caller's list, so the list ends up holding the
                // compressed files.
                imagePath = ImageUtils.compressImageToFile(imagePath, 720, 1280);
                if (TextUtils.isEmpty(imagePath)) {
                    activity.handler.sendEmptyMessage(101);
                    return;
                } else {
                    //替换原图
                    list.set(i, imagePath);
                }
            }
            // This is checked after every entry, empty ones included, so setting pendingSubmit
            // stops the loop after the current image. An empty list goes straight to message 11.
            if (activity.pendingSubmit) {
                activity.handler.sendEmptyMessage(10);
                return;
            }
        }
        activity.handler.sendEmptyMessage(11);
    }
}
