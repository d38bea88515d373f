/*
 * Once the remote size of the update package is known, decides whether to download again or reuse
 * the file already on disk, passing on the autoStart flag it was built with.
 */
package com.dangdang.buy2.update;

import com.dangdang.utils.network.ContentLengthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContentLengthCallback implements ContentLengthTask.LengthCallback {

    public static ChangeQuickRedirect redirect;
    final boolean autoStart;

    final ApkUpdater owner;

    ContentLengthCallback(ApkUpdater owner, boolean autoStart) {
        this.owner = owner;
        this.autoStart = autoStart;
    }

    @Override
    public final void onLengthReceived(long length) {
        if (PatchProxy.proxy(new Object[]{new Long(length)}, this, redirect, false, 24208, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only sizes of at least 1 MiB (1,048,576 bytes) are trusted. For example, a remote length
        // of 20,000,000 with a local file of the same size skips the download, while 12,000,000
        // local bytes or no file starts it.
        if (length != 0 && (length >= 1024 * 1024)) {
            if (!owner.apkFile.exists() || owner.apkFile.length() != length) {
                owner.startDownload(autoStart);
            } else {
                // already fully downloaded
                owner.verifyDownloadedApk(owner.context);
                owner.dismissUpdateDialog();
            }
        } else {
            // A smaller or unknown size discards any local file first; if delete throws, the error
            // is printed and no download starts.
            if (owner.apkFile.exists()) {
                try {
                    owner.apkFile.delete();
                    owner.startDownload(autoStart);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                owner.startDownload(autoStart);
            }
        }
    }
}
