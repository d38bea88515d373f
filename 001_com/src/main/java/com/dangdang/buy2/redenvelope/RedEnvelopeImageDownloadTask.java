/*
 * Finds the cache file for an image URL, then either reports it at once or starts an asynchronous
 * download into it. The file sits in the "image" cache folder and is named by Md5Utils.encode of
 * the URL plus ".0", so a URL maps to the same file each time. Either way, the path reaches the
 * manager's handler as a message with code messageWhat.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Message;

import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import okhttp3.Request;

public final class RedEnvelopeImageDownloadTask implements Runnable {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeManager manager;
    final String imageUrl;
    final int messageWhat;

    RedEnvelopeImageDownloadTask(RedEnvelopeManager manager, String url, int messageWhat) {
        this.manager = manager;
        this.imageUrl = url;
        this.messageWhat = messageWhat;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            final String fileName = Md5Utils.encode(imageUrl) + ".0";
            final File cacheDir = StringUtils.getCacheDir(manager.context, "image");
            if (cacheDir == null) {
                return;
            }
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            final File targetFile = new File(cacheDir, fileName);
            // A cache hit skips the network and posts the path straight away.
            if (targetFile.exists()) {
                final Message message = manager.handler.obtainMessage(messageWhat);
                message.obj = targetFile.getAbsolutePath();
                message.sendToTarget();
                return;
            }
            final Request request = new Request.Builder().url(imageUrl).build();
            // enqueue returns at once; the copy and the path message happen later in
            // RedEnvelopeImageDownloadCallback.
            manager.client.newCall(request).enqueue(new RedEnvelopeImageDownloadCallback(this, targetFile));
        } catch (Throwable e) {
        }
    }
}
