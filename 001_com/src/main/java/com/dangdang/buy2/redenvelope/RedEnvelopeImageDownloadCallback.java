/*
 * Writes an OkHttp response body into a cache file, then posts the file's absolute path to the
 * manager's handler under the task's message code. It runs on the OkHttp callback thread, and the
 * handler moves the result onto its own thread. Unsuccessful responses and errors post nothing,
 * and a partly written file is deleted.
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

public final class RedEnvelopeImageDownloadCallback implements Callback {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeImageDownloadTask task;
    final File target;

    RedEnvelopeImageDownloadCallback(RedEnvelopeImageDownloadTask task, File file) {
        this.task = task;
        this.target = file;
    }

    @Override
    public final void onFailure(Call call, IOException ex) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeRedirect, false, 22138, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or non-2xx response is closed to free its connection, and no path is posted.
        if (response == null || !response.isSuccessful()) {
            if (response != null) {
                response.close();
            }
            return;
        }
        InputStream input = null;
        FileOutputStream outStream = null;
        try {
            if (target.exists()) {
                // 已存在，跳过
                response.close();
                return;
            }
            final byte[] buffer = new byte[1024];
            target.createNewFile();
            input = response.body().byteStream();
            outStream = new FileOutputStream(target);
            // Copies in 1 KB chunks until read returns -1 at end of stream; a 3000-byte body takes
            // writes of 1024, 1024 and 952 bytes.
            while (true) {
                int bytes = input.read(buffer);
                if (bytes == -1) {
                    break;
                }
                outStream.write(buffer, 0, bytes);
            }
            outStream.flush();
            // The path is posted only after the full copy and flush, so the handler never gets a
            // half-written file. The message code comes from the task that started this download.
            final Message message = task.manager.handler.obtainMessage(task.messageWhat);
            message.obj = target.getAbsolutePath();
            message.sendToTarget();
        } catch (Throwable t) {
            // 下载失败，删除不完整的文件
            if (target != null && target.exists()) {
                target.delete();
            }
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(outStream);
        }
    }
}
