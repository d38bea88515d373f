/*
 * Decides from the remote package size whether to download again or verify the file already on
 * disk; force is passed unchanged to each owner.downloadApk call.
 */
package com.dangdang.buy2.update;

import com.dangdang.utils.network.ContentLengthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @see </br>
 * {@link com.dangdang.utils.network.ContentLengthTask}
 */
public final class SizeCheckListener implements ContentLengthTask.LengthCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ApkUpdater owner;

    final boolean force;

    SizeCheckListener(ApkUpdater owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public final void onLengthReceived(long length) {

        if (PatchProxy
                .proxy(new Object[] { length }, this, changeQuickRedirect,
                        false, 20379,
                        new Class[] { long.class }, Void.TYPE).isSupported) {
            return;
        }

        // Sizes under 1 MiB (1,048,576 bytes), including 0 and negative values, delete any local
        // file and start a fresh download.
        if (length == 0 || length < 1024 * 1024) {

            if (owner.apkFile.exists()) {

                try {

                    owner.apkFile.delete();

                    owner.downloadApk(force);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                owner.downloadApk(force);
            }

            return;
        }

        // For a remote size of 20,000,000 and a local file of 12,000,000 the download starts
        // again; only an exact match skips it.
        if (!owner.apkFile.exists() || owner.apkFile.length() != length) {
            owner.downloadApk(force);

            return;
        }

        // Matching size: the existing package is verified and the notice dismissed without
        // downloading.
        owner.verifyApk(owner.context);

        owner.dismissNotice();
    }
}
