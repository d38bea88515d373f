/*
 * Downloads the update package from url into owner.apkFile, resuming from the file's current
 * length with a Range header and rewriting from the start when the server answers 200 instead of
 * 206. Each outcome reaches owner.handler as a message code: 101 for every progress step, 102 two
 * seconds after a complete download, 103 for no response, no network, a bad status, an empty body
 * or losing wifi during an automatic download, and 104 for a size mismatch or, one second later,
 * any exception. Progress is also kept in owner.downloadStatus and shown in the owner's
 * notification.
 */
package com.dangdang.buy2.update;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 最新安装包下载线程
 */
public final class ApkDownloadThread extends Thread {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the target file, handler, retry policy and notification objects, and receives
     * progress through downloadStatus.
     */
    final ApkUpdater owner;

    final String url;

    ApkDownloadThread(ApkUpdater owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {

        // When an installed patch redirect supports this call, the whole download is skipped.
        if (PatchProxy
                .proxy(new Object[] {}, this, changeQuickRedirect, false, 20373,
                        new Class[] {}, Void.TYPE).isSupported) {
            return;
        }

        HttpGet httpGet = null;

        InputStream in = null;

        RandomAccessFile outStream = null;
        try {

            URL realUrl = new URL(url);

            httpGet = new HttpGet(realUrl.toURI());

            BasicHttpParams basicHttpParams = new BasicHttpParams();

            // Reads time out after 180000 ms (three minutes) without data; connecting gives up
            // after 10000 ms.
            HttpConnectionParams.setSoTimeout(basicHttpParams, 180000);

            HttpConnectionParams.setConnectionTimeout(basicHttpParams, 10000);

            // Mode "rws" writes content and metadata to storage synchronously on every write;
            // opening creates the file when absent, so the length read below is 0 for a new file.
            outStream = new RandomAccessFile(owner.apkFile, "rws");

            long currentPos = 0;

            long totalLength = 0;

            // 已有部分文件时断点续传
            if (owner.apkFile.exists()) {

                // Resume offset: a file already holding 1,230,000 bytes asks for bytes=1230000-
                // and writing continues at that position.
                currentPos = owner.apkFile.length();

                httpGet.addHeader("Range", "bytes=" + currentPos + "-");

                outStream.seek(currentPos);
            }

            DefaultHttpClient httpClient = new DefaultHttpClient(
                    basicHttpParams);

            HttpResponse httpResponse = null;

            boolean retry;

            int retryCount = 1;

            // owner.shouldRetry decides whether to request again; the count it receives is 2 on
            // the first check and rises by one per attempt.
            do {
                retry = false;
                httpResponse = owner.doHttpGet(httpClient, httpGet, realUrl);
                if (owner.shouldRetry(httpResponse, ++retryCount)) {
                    retry = true;
                }
            } while (retry);

            if (httpResponse == null || ApkUpdater.notHaveNetWork()) {

                owner.handler.sendEmptyMessage(103);

                return;
            }

            int status = httpResponse.getStatusLine().getStatusCode();

            if (status != 200 && status != 206) {

                owner.handler.sendEmptyMessage(103);

                return;
            }

            // 服务器未按范围返回时从头写入
            if (status == 200 && currentPos > 0) {

                currentPos = 0;

                // Truncating as well as seeking drops stale bytes that a shorter full body would
                // otherwise leave at the end of the file.
                outStream.setLength(0);

                outStream.seek(0);
            }

            // HttpEntity reports -1 when the length is unknown; the download then proceeds and the
            // final size check is skipped.
            long contentLength = httpResponse.getEntity()
                    .getContentLength();

            if (contentLength == 0) {

                owner.handler.sendEmptyMessage(103);

                return;
            }

            totalLength = currentPos + contentLength;

            in = httpResponse.getEntity().getContent();

            long downloadSize = 0;

            if (in != null) {

                byte[] buffer = new byte[1024];

                // One percent of the file, at least 1 byte: for totalLength 5,000,000 a block is
                // 50,000, so a resume at 1,230,000 starts at 24 percent with 30,000 bytes carried
                // in progressMod.
                final long block = Math.max(1, totalLength / 100);

                owner.downloadStatus = (int) (currentPos / block);

                long progressMod = currentPos % block;

                int readSize = 0;

                while ((readSize = in.read(buffer)) != -1) {

                    // Both checks run before each write, so an automatic download stops as soon as
                    // the connection is not wifi and any download stops when the network is gone.
                    if (ApkUpdater.autoDownloading
                            && !"wifi"
                                    .equals(CommonUtils.networkType)) {

                        owner.handler
                                .sendEmptyMessage(103);

                        return;
                    }

                    if (ApkUpdater.notHaveNetWork()) {
                        owner.handler
                                .sendEmptyMessage(103);

                        return;
                    }

                    outStream.write(buffer, 0, readSize);

                    downloadSize += readSize;

                    progressMod += readSize;

                    // At most one percent step per read; the remainder is kept below so bytes
                    // carry over between steps, and the value never passes 100.
                    if (progressMod > block) {

                        owner.downloadStatus++;
                        if (owner.downloadStatus > 100) {
                            owner.downloadStatus = 100;
                        }

                        owner.handler
                                .sendEmptyMessage(101);

                        if (owner.notificationBuilder != null) {

                            owner.notificationBuilder.setProgress(100,
                                    owner.downloadStatus, false);

                            owner.notificationBuilder.setContentText("已下载"
                                    + owner.downloadStatus + "%");

                            owner.notification = owner.notificationBuilder
                                    .getNotification();

                            if (owner.notificationManager != null) {
                                owner.notificationManager.notify(
                                        owner.notificationId,
                                        owner.notification);
                            }
                        }

                        progressMod = progressMod % block;
                    }
                }
            }

            // A shortfall or overrun against the announced length counts as failure and sends 104
            // right away.
            if (contentLength >= 0 && downloadSize != contentLength) {

                owner.handler.sendEmptyMessage(104);

                return;
            }

            owner.handler.sendEmptyMessageDelayed(
                    102, 2000);

        } catch (ClientProtocolException e) {

            owner.handler.sendEmptyMessageDelayed(
                    104, 1000);

            e.printStackTrace();
        } catch (IOException e) {

            owner.handler.sendEmptyMessageDelayed(
                    104, 1000);

            e.printStackTrace();
        } catch (URISyntaxException e) {

            owner.handler.sendEmptyMessageDelayed(
                    104, 1000);

            e.printStackTrace();
        } catch (Exception e) {

            owner.handler.sendEmptyMessageDelayed(
                    104, 1000);

            e.printStackTrace();
        } finally {

            try {

                // Runs after every path, including the early returns, to abort the request and
                // close the streams.
                if (httpGet != null) {
                    httpGet.abort();
                }

                if (in != null) {
                    in.close();
                }

                if (outStream != null) {
                    outStream.close();
                }

            } catch (IOException e) {

                e.printStackTrace();
            }
        }

    }
}
