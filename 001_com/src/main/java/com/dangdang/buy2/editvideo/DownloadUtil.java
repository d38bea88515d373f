package com.dangdang.buy2.editvideo;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Downloads a file (the background music) into a folder, naming it from the URL's last segment;
 * DownloadUtil$1 streams the response and reports to the listener.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public final void download(String url, String saveDir, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed();
            return;
        }
        client.newCall(request).enqueue(new DownloadUtil$1(this, listener, saveDir, url));
    }

    /** Creates the folder when it is missing and returns its absolute path. */
    final String isExistDir(String saveDir) throws IOException {
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + saveDir);
        }
        return dir.getAbsolutePath();
    }

    /** The part of the URL after its last '/', e.g. "http://h/bgm/a.mp3" gives "a.mp3". */
    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
