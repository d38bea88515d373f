/*
 * Runnable that compresses each non-empty image path in the list with size arguments 720 and 1280
 * and writes the result back into the same slot, so the caller's list ends up holding the
 * compressed paths. It reports the outcome to the activity's handler as one empty message.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CommentImageResizeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentActivity activity;
    final List list;

    CommentImageResizeTask(CommentActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        String image;

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3868, new Class[0], Void.TYPE).isSupported) {
            int i = 0;
            // Outcomes: 101 ends the loop at the first empty compression result and leaves later
            // entries unchanged, 10 ends it when cancellation is seen, and 11 is sent once every
            // item is done. Empty entries are skipped.
            while (i < list.size()) {
                image = (String) list.get(i);
                if (!TextUtils.isEmpty(image)) {
                    String temp = ImageUtils.compressImage(image, 720, 1280);
                    if (TextUtils.isEmpty(temp)) {
                        activity.handler.sendEmptyMessage(101);
                        return;
                    }
                    list.set(i, temp);
                }
                // Cancellation is checked only after an item, so an image already being compressed
                // finishes first and its new path is already in the list.
                if (!activity.cancelled) {
                    i++;
                } else {
                    activity.handler.sendEmptyMessage(10);
                    return;
                }
            }
            activity.handler.sendEmptyMessage(11);
        }
    }
}
