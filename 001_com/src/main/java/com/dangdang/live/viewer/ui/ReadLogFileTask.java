/*
 * Runnable that, after a two second pause, reads a text file under external storage, keeps at most
 * its last 20000 characters and posts them, prefixed with the file path, to the activity's
 * feedbackLogHandler as a what == 0 message. A missing file posts nothing, and read errors are
 * only printed.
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
 * 读取文本文件
 */
public final class ReadLogFileTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;
    final String filePath;

    ReadLogFileTask(ViewerDetailsActivity act, String path) {
        activity = act;
        filePath = path;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35852, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Sleeps on whatever thread runs this task; an interrupt is printed and reading goes
            // ahead anyway.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // filePath is appended straight to the storage root path, so it must begin with a
        // separator.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + filePath);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                StringBuilder sb = new StringBuilder("");
                try {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine strips line terminators, so the lines are joined with no
                        // separator.
                        sb.append(line);
                    }
                } finally {
                    // Closing the reader also closes the wrapped stream, even when readLine
                    // throws.
                    reader.close();
                }
                String result = sb.toString();
                String subStr = "";
                // 只保留最后 20000 个字符
                if (result.length() > 20000) {
                    subStr = result.substring(result.length() - 20000, result.length());
                } else {
                    subStr = result;
                }
                String destStr = filePath + subStr;
                Message msg = new Message();
                msg.what = 0;
                msg.obj = destStr;
                // Delivered through the handler, so logging runs on the thread of the handler's
                // looper, not on this task's thread.
                activity.feedbackLogHandler.sendMessage(msg);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }
}
