/*
 * Reads the downloaded package's signing certificate and stores the first signature as a char
 * string in owner.expectedSignature, then sends message 105 to the handler. An unparsable archive
 * shows a toast and calls ApkUpdater.onSignatureCheckFailed; an archive without signatures calls
 * that method and still sends 105 with expectedSignature null.
 */
package com.dangdang.buy2.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 最新安装包签名读取线程
 */
public final class SignatureCheckThread extends Thread {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ApkUpdater owner;

    SignatureCheckThread(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        if (PatchProxy
                .proxy(new Object[] {}, this, changeQuickRedirect, false, 20374,
                        new Class[] {}, Void.TYPE).isSupported) {
            return;
        }

        PackageManager pm = owner.context.getPackageManager();

        PackageInfo packageInfo = pm.getPackageArchiveInfo(
                owner.apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);

        if (packageInfo == null) {
            // A toast needs a Looper on the calling thread, so one is prepared here; loop() then
            // processes messages on this thread until that looper quits.
            Looper.prepare();
            ToastManager.getInstance(owner.context).showText(
                    "安装包校验失败，请重新下载");
            Looper.loop();
            ApkUpdater.onSignatureCheckFailed();
            return;
        }

        Signature[] sigs = packageInfo.signatures;

        // Cleared first so a value from an earlier check never survives a failed one.
        owner.expectedSignature = null;
        if (sigs != null && sigs.length > 0) {
            owner.expectedSignature = sigs[0].toCharsString();
        } else {
            ApkUpdater.onSignatureCheckFailed();
        }

        owner.handler.sendEmptyMessage(105);
    }
}
