/*
 * Receives an OkHttp call's outcome and streams the response body into a file, reporting
 * percentage progress, success or failure to the OnDownloadListener. The file goes in the
 * directory returned by downloadUtil.isExistDir(saveDir) and is named by
 * DownloadUtil.getNameFromUrl(url). A failed call, a non-success HTTP code and any exception while
 * reading or writing all end in onDownloadFailed. Listener methods run on whatever thread invokes
 * this callback, since nothing here switches threads.
 */
package com.dangdang.buy2.editvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadUtil$1 implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DownloadUtil downloadUtil;
    final DownloadUtil.OnDownloadListener listener;
    final String saveDir;
    final String url;

    DownloadUtil$1(DownloadUtil downloadUtil, DownloadUtil.OnDownloadListener listener, String saveDir, String url) {
        this.downloadUtil = downloadUtil;
        this.listener = listener;
        this.saveDir = saveDir;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 12250, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
            return;
        }
        listener.onDownloadFailed();
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 12251, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        byte[] buffer = new byte[2048];
        // This is resolved before the try block, so an exception thrown here leaves onResponse
        // without calling the listener at all.
        String savePath = downloadUtil.isExistDir(saveDir);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The body stream is taken before the status check so that the finally block closes it
            // even when a non-success code is thrown below.
            inputStream = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            // contentLength is -1 when the size is unknown, so percentages are reported only for
            // a known positive size.
            long total = response.body().contentLength();
            // FileOutputStream truncates an existing file with the same name, so a repeated
            // download of the same URL overwrites it.
            File file = new File(savePath, DownloadUtil.getNameFromUrl(url));
            outputStream = new FileOutputStream(file);
            long sum = 0L;
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                sum += len;
                if (total > 0) {
                    // Float division keeps the fraction: 512 of 2048 bytes gives 0.25 * 100 = 25,
                    // whereas long division would report 0 until the last byte.
                    listener.onDownloading((int) ((float) sum / (float) total * 100F));
                }
            }
            outputStream.flush();
            // Success is reported after the flush but before the streams are closed in the finally
            // block.
            listener.onDownloadSuccess();
        } catch (Exception exception) {
            listener.onDownloadFailed();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
