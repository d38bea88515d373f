package com.dangdang.core.download.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Queues downloads. The work itself is handed to the platform's download provider, the engine
 * behind android.app.DownloadManager: a request becomes a row of its "my_downloads" table, and the
 * provider fetches the file, shows the notification and broadcasts
 * android.intent.action.DOWNLOAD_COMPLETE to the package named here when it is done.
 */
public final class DownloadTaskManager {
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    private static final int NETWORK_MOBILE = 1;
    private static final int NETWORK_WIFI = 2;
    private static final int DESTINATION_FILE_URI = 4;
    private static final int VISIBILITY_VISIBLE = 0;
    private static final int VISIBILITY_HIDDEN = 2;

    private final ContentResolver resolver;
    private final String packageName;

    public DownloadTaskManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.packageName = packageName;
    }

    /** Queues the request; the answer is its download id, or -1 when nothing could be queued. */
    public long enqueue(Request request) {
        ContentValues values = new ContentValues();
        values.put("uri", request.uri.toString());
        values.put("is_public_api", true);
        values.put("notificationpackage", packageName);
        if (request.destination != null) {
            values.put("destination", DESTINATION_FILE_URI);
            values.put("hint", request.destination.toString());
        }
        if (request.mimeType != null) {
            values.put("mimetype", request.mimeType);
        }
        values.put("visibility", request.showNotification ? VISIBILITY_VISIBLE : VISIBILITY_HIDDEN);
        values.put("allowed_network_types", request.networkTypes);
        values.put("allow_roaming", request.roamingAllowed);
        values.put("is_visible_in_downloads_ui", request.visibleInDownloadsUi);
        try {
            Uri row = resolver.insert(DOWNLOADS_URI, values);
            return row == null ? -1 : Long.parseLong(row.getLastPathSegment());
        } catch (RuntimeException e) {
            // No download provider on this device (or no right to use it).
            e.printStackTrace();
            return -1;
        }
    }

    /** One file to download and where it goes. By default it may use Wi-Fi only. */
    public static class Request {
        final Uri uri;
        Uri destination;
        String mimeType;
        int networkTypes = NETWORK_WIFI;
        boolean roamingAllowed;
        boolean showNotification;
        boolean visibleInDownloadsUi = true;

        public Request(Uri uri) {
            this.uri = uri;
        }

        public Request allowMobileNetwork() {
            networkTypes |= NETWORK_MOBILE;
            return this;
        }

        public Request allowAnyNetwork() {
            networkTypes = NETWORK_MOBILE | NETWORK_WIFI;
            return this;
        }

        public Request allowRoaming() {
            roamingAllowed = true;
            return this;
        }

        public Request setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Request showNotification() {
            showNotification = true;
            return this;
        }

        public Request setVisibleInDownloadsUi(boolean visible) {
            visibleInDownloadsUi = visible;
            return this;
        }

        /** The file fileName in the folder dirName under the external storage root. */
        public Request setDestinationDir(String dirName, String fileName) {
            return setDestination(new File(Environment.getExternalStorageDirectory(), dirName), fileName);
        }

        /** The file fileName in the folder dirPath, a full path on external storage. */
        public Request setDestinationInExternalPublicDir(String dirPath, String fileName) {
            return setDestination(new File(dirPath), fileName);
        }

        private Request setDestination(File dir, String fileName) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            destination = Uri.fromFile(new File(dir, fileName));
            return this;
        }
    }
}
