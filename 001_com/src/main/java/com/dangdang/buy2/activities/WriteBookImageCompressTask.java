/*
 * Shrinks an image file before it is sent and then hands the resulting path back to the activity.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookImageCompressTask implements Runnable {

    final WriteBookBuyActivity activity;

    final String imagePath;

    WriteBookImageCompressTask(WriteBookBuyActivity activity, String imagePath) {

        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String compressPath = null;
        if (!TextUtils.isEmpty(imagePath)) {
            // Compression targets 720 by 1280. An empty result means no compressed file was
            // produced, so the original path is used instead. An empty input path leaves
            // compressPath null, and that null is still passed on.
            compressPath = ImageUtils.compressImageToFile(imagePath, 720, 1280);
            if (TextUtils.isEmpty(compressPath)) {
                compressPath = imagePath;
            }
        }

        // If the activity has no context or is finishing, nothing is sent and only the loading
        // dialog is dismissed.
        if (activity.mContext != null && !activity.isFinishing()) {
            activity.sendImageMessage(compressPath);
        } else {
            activity.dismissLoadingDialog();
        }
    }


    public static ChangeQuickRedirect patchRedirect;
}
