/*
 * Sends message 3 to the editor's handler, which moves the cursor to just before the last
 * character.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FocusPostRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final EditorFocusChangeListener focusListener;

    FocusPostRunnable(EditorFocusChangeListener editorFocusChangeListener) {
        this.focusListener = editorFocusChangeListener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // obj stays null, so the handler leaves savedLine unchanged and only refreshes
        // currentLine.
        Message message = new Message();
        message.what = 3;
        this.focusListener.editor.handler.sendMessage(message);
    }
}
