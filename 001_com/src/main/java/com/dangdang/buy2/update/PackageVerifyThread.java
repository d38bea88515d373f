/*
 * Reads the downloaded APK's package info with signatures on a worker thread, stores the first
 * signature's string form on the owner as expectedSignature, and posts message 105 to the owner's
 * handler.
 */
package com.dangdang.buy2.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackageVerifyThread extends Thread {

    public static ChangeQuickRedirect redirect;
    final ApkUpdater owner;

    PackageVerifyThread(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24203, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null result means the archive could not be parsed as a package.
        PackageInfo newPackageInfo = owner.context.getPackageManager().getPackageArchiveInfo(
                owner.apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);

        if (newPackageInfo == null) {
            // A Looper is prepared because showing a toast needs one on this worker thread.
            Looper.prepare();
            ToastManager.get(owner.context).show("安装包校验失败，请重新下载");
            Looper.loop();
            owner.resetUpdateState();
            return;
        }

        Signature[] newSignatures = newPackageInfo.signatures;

        // The field is cleared first, so a package with no signatures leaves null after the update
        // state is reset; 105 is still sent in that case.
        owner.expectedSignature = null;
        if (newSignatures != null && newSignatures.length > 0)
            owner.expectedSignature = newSignatures[0].toCharsString();
        else
            owner.resetUpdateState();

        owner.handler.sendEmptyMessage(105);
    }
}
