package com.dangdang.core.controller;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.receiver.ApplicationMonitorReceiver;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.ApkExtractor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InstallReaderAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction pagerTransferAction;
    /**
     * Checked in buildBundle in place of the url given to the superclass.
     */
    final String installUrl;
    final Context appContext;

    InstallReaderAction(final PagerTransferAction action, final Context context, final String url, final String installUrl, final Context appContext) {
        super(context, url);
        this.pagerTransferAction = action;
        this.installUrl = installUrl;
        this.appContext = appContext;
    }

    @Override
    public final Bundle buildBundle(final String param, final String extra, final int storeId, final String data) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{param, extra, new Integer(storeId), data}, this, InstallReaderAction.patchRedirect, false, 23935, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (!result.isSupported) {
            if (this.installUrl.contains("install://")) {
                final ApkExtractor apkExtractor = new ApkExtractor();
                final String query = this.installUrl.replace("install://", "");
                if (query.contains("=")) {
                    final String flag = query.split("=", -1)[1];
                    if (flag.equals("e")) {
                        DebugLog.logEventDetailed(this.appContext, 1702, 6307, this.installUrl, data, 0, param, extra);
                        final Context context = this.appContext;
                        // listen for package installs
                        if (!PatchProxy.proxy(new Object[]{context}, this, InstallReaderAction.patchRedirect, false, 23936, new Class[]{Context.class}, Void.TYPE).isSupported) {
                            final IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                            // Package broadcasts carry a package: data URI, so without this scheme
                            // the filter would match none of them.
                            intentFilter.addDataScheme("package");
                            context.registerReceiver(new ApplicationMonitorReceiver(), intentFilter);
                        }
                        if (!CommonUtils.isAppInstalled(this.appContext, "com.dangdang.reader")) {
                            final String apkName = "androidreader.apk";
                            final Context context2 = this.appContext;
                            // Event 6308 is logged after extraction in MERGE mode, and 6309 after
                            // the download starts, so the log shows which source was used.
                            if (apkExtractor.assetExists(context2, apkName)) {
                                apkExtractor.extractApk(context2, ApkExtractor.ExtractMode.MERGE);
                                DebugLog.logEventDetailed(this.appContext, 1702, 6308, this.installUrl, data, 0, param, extra);
                            }
                            else {
                                try {
                                    // The cast needs appContext to be a NormalActivity. A
                                    // ClassCastException or any other exception from starting the
                                    // download is caught and printed, and event 6309 is then
                                    // skipped.
                                    DownloadDDReaderService.startDownload((NormalActivity)this.appContext, "https://downloads.example/apk/reader_35021.apk", "");
                                    DebugLog.logEventDetailed(this.appContext, 1702, 6309, this.installUrl, data, 0, param, extra);
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Also reached when installUrl does not match, so every path that is not patched ends
            // here with null.
            this.markFinished();
            return null;
        }
        return (Bundle)result.result;
    }
}
