/*
 * Applies line-state updates for LineHeightEditText on the handler's thread. Message 1 warns that
 * the limit is passed and extends the dashed lines. Message 2 restores the default 7 lines and the
 * text color. Message 3 moves the cursor before the final character. After any message, a non-null
 * Integer obj is copied into savedLine and currentLine is recomputed.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LineHeightHandler extends Handler {
    public static ChangeQuickRedirect changeRedirect;
    final LineHeightEditText editor;

    LineHeightHandler(LineHeightEditText lineHeightEditText) {
        this.editor = lineHeightEditText;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeRedirect, false, 21623, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (msg.what) {
            case 1:
                // With maxLines 8, the toast states a limit of 7 lines.
                Toast toast = Toast.makeText(this.editor.getContext(), "不能超过" + (this.editor.maxLines - 1) + "行" + ",将无法提交", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // One more dashed line than there are text lines, e.g. 10 for 9 lines.
                this.editor.dashLineCount = ((Integer) msg.obj).intValue() + 1;
                break;
            case 2:
                this.editor.dashLineCount = 7;
                this.editor.setTextColor(Color.parseColor(this.editor.textColor));
                break;
            case 3:
                // Needs non-empty text, because length - 1 must be a valid offset.
                // FocusPostRunnable is posted only for non-empty text.
                this.editor.editor.setSelection(this.editor.editor.getText().toString().length() - 1);
                break;
        }
        // obj must be an Integer when present. ClickPostRunnable and LineCountRunnable send one;
        // FocusPostRunnable sends none.
        if (msg.obj != null) {
            this.editor.savedLine = ((Integer) msg.obj).intValue();
        }
        this.editor.currentLine = LineHeightEditText.currentLineOf(this.editor);
        super.handleMessage(msg);
    }
}
