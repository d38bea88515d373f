/*
 * Copies the share image into the app's save location and tells the media scanner about it so it
 * appears in the gallery. A run decodes the file at shareParams.localImagePath, saves it under
 * imagePath, broadcasts a scan request, then reports the outcome to the activity's handler as
 * message 2.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.dangdang.business.image.ImageFileHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
public final class MediaScanTask implements Runnable {
    final ShareActivity shareActivity;

    MediaScanTask(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean isSucceed = ImageFileHelper.saveBitmap(this.shareActivity.getApplicationContext(), NBSBitmapFactoryInstrumentation.decodeFile(this.shareActivity.shareParams.localImagePath), this.shareActivity.imagePath);
        // The scan broadcast is sent even when saving failed.
        this.shareActivity.mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(ImageFileHelper.getImagePath(this.shareActivity.imagePath)))));
        if (this.shareActivity.handler != null) {
            Message message = this.shareActivity.handler.obtainMessage();
            message.what = 2;
            // obj carries the save result boxed as a Boolean; when handler is null, no result is
            // reported at all.
            message.obj = isSucceed;
            this.shareActivity.handler.sendMessage(message);
        }
    }
}
