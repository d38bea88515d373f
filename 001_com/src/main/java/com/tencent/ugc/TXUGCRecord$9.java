/*
 * AsyncTask whose background step deletes the file at the given path. It does nothing for a
 * directory or a missing path, and it ignores the delete result.
 */
package com.tencent.ugc;

import android.os.AsyncTask;

import java.io.File;

public class TXUGCRecord$9 extends AsyncTask {
    final TXUGCRecord this$0;
    final String val$path;

    TXUGCRecord$9(TXUGCRecord tXUGCRecord, String str) {
        this.this$0 = tXUGCRecord;
        this.val$path = str;
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] params) {
        File file = new File(this.val$path);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
        return null;
    }
}
