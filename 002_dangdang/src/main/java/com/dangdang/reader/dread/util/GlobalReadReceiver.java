/*
 * Listens for package-removed broadcasts. When FlytekPkgChecker recognises the removed package, it
 * sends the "read.action.tts.uninstall" broadcast to this app only, so its text-to-speech side can
 * react.
 */
package com.dangdang.reader.dread.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.reader.dread.tts.FlytekPkgChecker;
import com.dangdang.zframework.log.LogM;

/**
 * 监听公共PKG变化（现在只有科大讯飞）
 */
public class GlobalReadReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))
        {
            String dataString = intent.getDataString();
            // The data string has the form "package:<name>", so cutting off that prefix leaves the
            // bare package name.
            String packName = dataString.substring("package:".length());
            LogM.i(getClass().getSimpleName(), " removed package " + packName);

            if (FlytekPkgChecker.isFlytekPkg(packName))
            {
                Intent uninstallIntent = new Intent();
                uninstallIntent.setAction("read.action.tts.uninstall");
                // Setting the package limits delivery of the broadcast to this app.
                uninstallIntent.setPackage(context.getPackageName());
                context.sendBroadcast(uninstallIntent);
            }
        }
    }
}
