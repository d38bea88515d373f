/*
 * Broadcast receiver that stops its owning download service on any broadcast it receives and
 * prints the action; the service registers it for the download-complete and notification-clicked
 * actions.
 */
package com.dangdang.discovery.biz.richdiscovery.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadCompletionReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    DownloadCompletionReceiver(VideoDetailDownloadService outerService) {
        this.outerService = outerService;
    }

    final  VideoDetailDownloadService outerService;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a Robust hot patch covers this method, the patched code has already run and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 32814, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        outerService.stopSelf();
        String action = intent.getAction();
        System.out.println("=========" + action);
        if (action.equals("android.intent.action.DOWNLOAD_COMPLETE")) {
        } else if (action.equals("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED")) {
        }
    }
}
