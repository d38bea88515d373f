/*
 * Click handler for LineHeightEditText. When the tap lands on the line held in savedLine, it moves
 * the cursor off the trailing newline. It then posts ClickPostRunnable, so the handler refreshes
 * savedLine and currentLine after the click.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EditorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final LineHeightEditText editor;

    EditorClickListener(LineHeightEditText lineHeightEditText) {
        this.editor = lineHeightEditText;
    }

    @Override
    public final void onClick(View v) {
        // The instrumentation enter call is paired with an exit call on both return paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 21621, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.editor.currentLine = LineHeightEditText.currentLineOf(this.editor);
        if (this.editor.savedLine == this.editor.currentLine || (this.editor.savedLine == 0 && this.editor.currentLine == 2)) {
            if (this.editor.editor.getText().toString().length() == 0) {
                this.editor.editor.setSelection(0);
            } else {
                // length - 1 puts the cursor just before the final character, which
                // LineTextWatcher keeps as a newline; for "ab\n" the cursor goes to 2.
                this.editor.editor.setSelection(this.editor.editor.getText().toString().length() - 1);
            }
        }
        this.editor.post(new ClickPostRunnable(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
