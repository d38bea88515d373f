/*
 * Posted by EditorClickListener to send the editor's savedLine to its handler once the click has
 * been handled.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClickPostRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final EditorClickListener clickListener;

    ClickPostRunnable(EditorClickListener editorClickListener) {
        this.clickListener = editorClickListener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // what stays 0, which matches no case in LineHeightHandler. The handler therefore only
        // stores obj back into savedLine and recomputes currentLine.
        Message message = new Message();
        message.obj = Integer.valueOf(this.clickListener.editor.savedLine);
        this.clickListener.editor.handler.sendMessage(message);
    }
}
