/*
 * OkHttp callback for an ImageDownloadTask request. A successful response body is streamed into
 * the task's target file, and the file's absolute path is then posted to the manager's handler
 * under the task's messageWhat. If writing throws, the partly written file is deleted, because
 * ImageDownloadTask treats any existing file as a finished download. Both streams and the response
 * body are closed on every path through onResponse.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Message;

import com.dangdang.core.utils.IoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 图片下载callback
 */
public final class ImageDownloadCallback implements Callback {

    public static ChangeQuickRedirect patchRedirect;
    final ImageDownloadTask task;
    final File              targetFile;

    ImageDownloadCallback(ImageDownloadTask task, File targetFile) {
        this.task = task;
        this.targetFile = targetFile;
    }

    @Override
    public final void onFailure(Call call, IOException e) {

    }

    @Override
    public final void onResponse(Call call, Response response) {

        if (PatchProxy.proxy(new Object[]{call, response}, this, patchRedirect, false, 18719, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {

            return;
        }
        if ((response != null) && response.isSuccessful()) {
            InputStream        instream = null;
            FileOutputStream   bos = null;
            try {
                // An existing file is left untouched, and this callback sends no path message for
                // it.
                if (!targetFile.exists()) {

                    // 如果目标文件不存在
                    //定义一个byte数组，用以存储读取数据
                    byte[] buff = new byte[1024];
                    targetFile.createNewFile();
                    instream = response.body().byteStream();
                    bos = new FileOutputStream(targetFile);
                    // temp holds the count from each read. For a 2500-byte body the loop writes
                    // 1024, 1024, then 452 bytes, and then read returns -1.
                    int temp;
                    //通过循环，把输入流中的所有数据写如到目标文件中
                    while ((temp = instream.read(buff)) != -1) {
                        //每一次读取1024字节，temp记录读取到的字节数
                        bos.write(buff, 0, temp);
                    }
                    //将写入文件流中的缓冲数据全部写入
                    bos.flush();
                    // 生成bitmap
                    Message message = task.manager.handler.obtainMessage(task.messageWhat);
                    message.obj = targetFile.getAbsolutePath();
                    message.sendToTarget();
                }
            } catch (Throwable t) {
                // 出现异常
                // 删除文件
                if ((targetFile != null) && targetFile.exists()) {
                    targetFile.delete();
                }
            } finally {
                IoUtils.closeQuietly(instream);
                IoUtils.closeQuietly(bos);
            }
        }
        // The body is closed whether or not the response succeeded; on a failed response no stream
        // was opened above, so this is its only close.
        if ((response != null) && (response.body() != null)) {
            response.body().close();
        }
    }
}
