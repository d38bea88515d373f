/*
 * Background Runnable that waits two seconds, reads a log file under external storage, keeps at
 * most its last 20000 characters, and posts the file name plus that text to the activity's
 * errorLogHandler as message what 0. ErrorLogHandler then reports it, so this task and that
 * handler form one pipeline. Nothing is sent when the file does not exist or reading fails.
 */
package com.dangdang.live.viewer.ui;

import android.os.Environment;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取本地log文件
 */
public final class LogFileReaderTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;
    /**
     * Joined to the storage root by plain concatenation with no separator added, so a value like
     * /a.log gives <root>/a.log.
     */
    final String fileName;

    LogFileReaderTask(ViewerDetailsActivity activity, String fileName){
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31037, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            // Blocks the running thread for two seconds, so this task belongs off the main thread.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String sdcardDir = Environment.getExternalStorageDirectory().getPath();
        File errLogFile = new File(sdcardDir + this.fileName);
        if (errLogFile.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(errLogFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder sb = new StringBuilder("");
                String line = "";

                // readLine strips line terminators, so the joined text has no line breaks between
                // lines.
                while((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                reader.close();
                String errLog = sb.toString();
                // Keeps the tail: a 25000-character log becomes characters 5000 to 25000, the
                // newest 20000.
                if (errLog.length() > 20000) {
                    errLog = errLog.substring(errLog.length() - 20000, errLog.length());
                }

                String obj = this.fileName + errLog;
                Message msg = new Message();
                msg.what = 0;
                msg.obj = obj;
                // The message is handled on the handler's own thread, not the thread running this
                // task.
                this.activity.errorLogHandler.sendMessage(msg);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
