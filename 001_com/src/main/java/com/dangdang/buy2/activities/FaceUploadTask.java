/*
 * Applies a finished head-photo upload on the handler's thread. An empty error message counts as
 * success: the local file is decoded into the head bitmap, stored as the face path and shown. Any
 * other message is shown in a toast.
 */
package com.dangdang.buy2.activities;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;

final class FaceUploadTask implements Runnable {
    final FaceUploadCallback callback;

    /* package */FaceUploadTask(final FaceUploadCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(callback.uploader.errorMessage)) {
            callback.activity.headBitmap = BitmapFactory.decodeFile(callback.path);
            callback.activity.userInfo.native_face_path = callback.path;
            callback.activity.headImage.setImageBitmap(callback.activity.headBitmap);
        } else {
            ToastManager.makeText(callback.activity, callback.uploader.errorMessage).show();
        }
    }
}
