/*
 * Copies the bundled address database from the app assets into the app's database directory, under
 * the name passed to the constructor, on a background thread. When the copy finishes, it calls
 * DataHelper.markDatabaseUpdated. Start it with execute(); with a null context it does nothing.
 */
package com.dangdang.core.util;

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
 * <b>Description:</b> 地址数据库复制任务<br>
 */
public final class AddressDbCopyTask extends AsyncTask<Void, Void, Void> {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String fileName;

    public AddressDbCopyTask(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // If the hot-patch redirect supplies this method, its result is returned and the copy
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 29863, new Class[]{Void[].class}, Void.class);
        if (result.isSupported) {
            return (Void) result.result;
        }
        if (context == null) {
            return null;
        }
        InputStream input = null;
        FileOutputStream output = null;
        try {
            // 将 assets 中的地址库复制到数据库目录
            input = context.getAssets().open("address2.db");
            // getDatabasePath resolves fileName inside the databases directory, which may not
            // exist yet, hence the mkdirs before opening the output stream.
            File dbFile = context.getDatabasePath(fileName).getAbsoluteFile();
            File parentFile = dbFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            output = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = input.read(buffer);
                // read returns -1 at the end of the stream; a 0 is treated as the end too, so the
                // loop stops there as well.
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            // This line runs only after the whole asset has been written; an IOException jumps
            // past it, so a failed copy is not marked as updated.
            DataHelper.markDatabaseUpdated(context);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
