/*
 * Copies the bundled asset "address2.db" into the app's database directory under the name the
 * caller passes, on a background thread. The copy streams through an 8 KB buffer and creates the
 * parent directory when it is missing. AppPreferences marks the database as updated only after
 * every byte has been written.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 *     desc   : 从asset目录中拷贝数据库到应用数据库中
 * </pre>
 */

public final class AddressDbCopyTask extends AsyncTask<Void, Void, Void> {

    /**
     * Read only inside doInBackground; a null context makes the task return at once without
     * copying.
     */
    final Context context;
    final String  dbName;
    public static ChangeQuickRedirect patchRedirect;

    AddressDbCopyTask(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // When the patch proxy reports the call as supported, its result is returned and no copy
        // happens.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 25550,
                                                        new Class[]{Void[].class}, Void.class);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        }
        if (null == context) {
            return null;
        }
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = context.getAssets().open("address2.db");
            // The target file takes dbName rather than the asset's name, so the same asset can be
            // installed under any database name.
            File dbFile = context.getDatabasePath(dbName).getAbsoluteFile();
            File dirFile = dbFile.getParentFile();
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            os = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream, which ends the loop; each pass writes exactly the
            // count just read.
            while ((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
            // Reached only when no IOException was thrown, so a partial copy never sets the
            // updated flag.
            AppPreferences.setDatabaseUpdated(context);
            os.close();
        } catch (IOException e) {
            // Failures are only logged; the task still returns null and the updated flag stays
            // unset.
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
