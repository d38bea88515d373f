/*
 * Runnable that maps an image URL to a file in the cache's "image" subdirectory, named from
 * Md5Utils.md5String of the URL plus ".0". If that file already exists, its absolute path is
 * posted at once to the manager's handler under messageWhat. Otherwise an OkHttp request is
 * enqueued, and ImageDownloadCallback writes the file and posts the same kind of message. The
 * result reaches the caller only through that handler message.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Message;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import okhttp3.Request;

/**
 * 图片下载离线
 */
public final class ImageDownloadTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final              RedEnvelopeManager    manager;
    final              String                imageUrl;
    final              int                   messageWhat;

    ImageDownloadTask(RedEnvelopeManager manager, String imageUrl, int messageWhat) {
        this.manager = manager;
        this.imageUrl = imageUrl;
        this.messageWhat = messageWhat;
    }

    @Override
    public final void run() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18718, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        try {
            // 图片地址md5 + '.0'
            String     filename = Md5Utils.md5String(imageUrl) + ".0";
            File       imageDir = CommonUtils.getCacheSubDir(manager.context, "image");
            // With no cache directory there is nowhere to store the image, so the task ends
            // without posting any message.
            if (imageDir == null) {

                return;
            } else {
                // 目录不存在先创建
                if (!imageDir.exists()) {

                    imageDir.mkdirs();
                }
                File targetImage = new File(imageDir, filename);
                if (targetImage.exists()) {
                    // 下载文件已存在
                    // 返回文件路径用于创建bitmap
                    Message message = manager.handler.obtainMessage(messageWhat);
                    message.obj = targetImage.getAbsolutePath();
                    message.sendToTarget();
                } else {
                    // 下载图片
                    Request request = new Request.Builder().url(imageUrl).build();
                    // enqueue runs the download on OkHttp's own threads, so run() returns before
                    // the file is written.
                    manager.httpClient.newCall(request).enqueue(new ImageDownloadCallback(this, targetImage));
                }
            }
        } catch (Throwable t) {

        }
    }
}
