/*
 * Downloads the update package from a URL into the owner's apkFile on a worker thread. It resumes
 * from the end of an existing file with an HTTP Range header and restarts from zero when a ranged
 * request gets 200. Progress is kept as a whole percent in the owner's downloadProgress and pushed
 * as handler message 101 and to the notification, if one exists. Each path through the try,
 * including each exception, ends in a handler message: 103, 104, or 102 after a delay. The finally
 * block aborts the request and closes the stream and the file.
 */
package com.dangdang.buy2.update;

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

import com.dangdang.utils.StringUtils;

public final class DownloadThread extends Thread {

    public static ChangeQuickRedirect redirect;
    final String url;

    final ApkUpdater owner;

    DownloadThread(ApkUpdater owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24202, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        HttpGet request = null;
        RandomAccessFile outputFile = null;
        InputStream input = null;
        try {
            long existingLength = 0;

            URL urlObj = new URL(url);
            request = new HttpGet(urlObj.toURI());

            BasicHttpParams httpParams = new BasicHttpParams();
            // Socket reads may wait up to 3 minutes (180,000 ms); connecting gets 10 seconds.
            HttpConnectionParams.setSoTimeout(httpParams, 3 * 60000);
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);

            // Mode "rws" creates the file if it is absent, so the check below finds it, and a new
            // empty file sends "bytes=0-".
            outputFile = new RandomAccessFile(owner.apkFile, "rws");

            // resume a partial download from where the file ends
            if (owner.apkFile.exists()) {
                existingLength = owner.apkFile.length();

                request.addHeader("Range", "bytes=" + existingLength + "-");
                outputFile.seek(existingLength);
            }

            DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
            // When the retry check runs, attempt is one more than the number of requests already
            // sent, so it is 2 after the first try.
            int attempt = 1;
            HttpResponse response;
            do {
                response = owner.executeRequest(httpClient, request, urlObj);
                attempt++;
            } while (owner.shouldRetryDownload(response, attempt));

            if (response == null || ApkUpdater.isDownloadCancelled()) {
                owner.handler.sendEmptyMessage(103);
                return;
            }

            if (response.getStatusLine().getStatusCode() != 200 && response.getStatusLine().getStatusCode() != 206) {
                owner.handler.sendEmptyMessage(103);
                return;
            }

            // A 200 reply to a ranged request carries the whole file, so the partial file is
            // truncated and writing restarts at offset 0 rather than appending a full copy after
            // the old bytes.
            if (response.getStatusLine().getStatusCode() == 200 && existingLength > 0) {
                existingLength = 0;
                outputFile.setLength(0);
                outputFile.seek(0);
            }

            // This is -1 when the length is unknown and only an exact 0 stops here; for a 206 it
            // counts only the remaining bytes, hence the sum below.
            long remoteLength = response.getEntity().getContentLength();
            if (remoteLength == 0) {
                owner.handler.sendEmptyMessage(103);
                return;
            }

            long completeLength = existingLength + remoteLength;
            input = response.getEntity().getContent();

            long downloaded;
            if (input != null) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // number of bytes that make up one percent of the whole file
                long pctChunk = Math.max(1, completeLength / 100);

                owner.downloadProgress = (int) (existingLength / pctChunk);

                long pct = existingLength % pctChunk;
                downloaded = 0;
                while ((bytesRead = input.read(buffer)) != -1) {

                    // Auto downloads stop as soon as the shared network type is not "wifi",
                    // checked before each buffer is written.
                    if (ApkUpdater.autoDownloading && !"wifi".equals(StringUtils.networkType)) {
                        owner.handler.sendEmptyMessage(103);
                        return;
                    }

                    if (ApkUpdater.isDownloadCancelled()) {
                        owner.handler.sendEmptyMessage(103);
                        return;
                    }

                    outputFile.write(buffer, 0, bytesRead);
                    pct += bytesRead;
                    downloaded += bytesRead;

                    // Each read adds at most one percent and the total is capped at 100. Example:
                    // a carry of 99,500 plus a 1,024-byte read gives 100,524, which bumps progress
                    // and leaves 524.
                    if (pct > pctChunk) {
                        owner.downloadProgress += 1;
                        if (owner.downloadProgress > 100) {
                            owner.downloadProgress = 100;
                        }

                        owner.handler.sendEmptyMessage(101);

                        if (owner.notificationBuilder != null) {
                            owner.notificationBuilder.setProgress(100, owner.downloadProgress, false);
                            owner.notificationBuilder.setContentText("已下载" + owner.downloadProgress + '%');
                            owner.notification = owner.notificationBuilder.getNotification();
                            if (owner.notificationManager != null) {
                                owner.notificationManager.notify(owner.notificationId, owner.notification);
                            }
                        }

                        pct = pct % pctChunk;
                    }
                }
            } else {
                downloaded = 0;
            }

            // With an unknown length (-1), any received bytes count as success; otherwise the
            // bytes read must equal remoteLength exactly.
            if (remoteLength < 0 ? downloaded == 0 : downloaded != remoteLength) {
                owner.handler.sendEmptyMessage(104);
            } else {
                owner.handler.sendEmptyMessageDelayed(102, 2000);
            }
        } catch (ClientProtocolException e) {
            owner.handler.sendEmptyMessageDelayed(104, 1000);
            e.printStackTrace();
        } catch (IOException e) {
            owner.handler.sendEmptyMessageDelayed(104, 1000);
            e.printStackTrace();
        } catch (URISyntaxException e) {
            owner.handler.sendEmptyMessageDelayed(104, 1000);
            e.printStackTrace();
        } catch (Exception e) {
            owner.handler.sendEmptyMessageDelayed(104, 1000);
            e.printStackTrace();
        } finally {

            try {
                if (request != null)
                    request.abort();
                if (input != null)
                    input.close();
                if (outputFile != null) {
                    outputFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
