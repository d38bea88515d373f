package com.dangdang.buy2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dangdang.core.log.DebugLog;

/**
 * Registered by InstallReaderAction for PACKAGE_ADDED ("package" scheme) while the reader is being
 * installed. Once the reader package arrives it logs that and stops listening.
 */
public class ApplicationMonitorReceiver extends BroadcastReceiver {
    private static final String READER_PACKAGE = "com.dangdang.reader";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            return;
        }
        Uri data = intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (READER_PACKAGE.equals(packageName)) {
            DebugLog.info("reader installed: " + packageName);
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
    }
}
