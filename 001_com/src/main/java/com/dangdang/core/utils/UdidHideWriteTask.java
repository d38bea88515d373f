/*
 * Background task that writes the udid into the hidden file on external storage, keeping the file
 * write off the calling thread. getUdid creates it with its context and the hidden file and starts
 * it after the internal copy is written. doInBackground calls DeviceIdentifier.writeUdidFile,
 * which also sets the shared udid field again.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public final class UdidHideWriteTask extends AsyncTask<Void, Void, Void> {
    final Context context;
    final File file;

    UdidHideWriteTask(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public final Void doInBackground(Void... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 25634, new Class[]{Void[].class}, Void.class);
        if (result.isSupported) {
            return (Void) result.result;
        }
        DeviceIdentifier.writeUdidFile(this.context, this.file);
        DebugLog.debug("====== write udid to hide file");
        return null;
    }

    public static ChangeQuickRedirect patchRedirect;
}
