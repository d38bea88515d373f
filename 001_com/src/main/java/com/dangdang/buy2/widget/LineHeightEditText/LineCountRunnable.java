/*
 * Posted after each text change. It reads the editor's line count once the layout reflects the new
 * text and stores it in lineCount. It then reports the count to the handler: message 1 when it
 * exceeds maxLines, message 2 otherwise.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LineCountRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final LineTextWatcher watcher;

    LineCountRunnable(LineTextWatcher lineTextWatcher) {
        this.watcher = lineTextWatcher;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.watcher.editor.lineCount = this.watcher.editor.editor.getLineCount();
        Message message = new Message();
        if (this.watcher.editor.lineCount > this.watcher.editor.maxLines) {
            message.obj = Integer.valueOf(this.watcher.editor.lineCount);
            message.what = 1;
        } else if (this.watcher.editor.lineCount <= this.watcher.editor.maxLines) {
            message.what = 2;
        }
        // obj carries the count for both kinds, and the handler copies it into savedLine. With
        // maxLines 8 and 9 lines, the message is what 1 with obj 9.
        message.obj = Integer.valueOf(this.watcher.editor.lineCount);
        this.watcher.editor.handler.sendMessage(message);
    }
}
