/*
 * Handles hardware key presses in the rich editor's text rows, reading each row's position from
 * its view tag. On key down, Delete asks the adapter to merge the row with the previous one, and
 * Enter asks it to split the row at the cursor.
 */
package com.dangdang.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RichKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichAdapter adapter;

    RichKeyListener(RichAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), keyEvent}, this, patchRedirect, false, 1033, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (i) {
                // After the merge call, Delete breaks out and returns false, so the text field
                // still processes the key. Enter returns true, consuming the key so no newline is
                // typed.
                case KeyEvent.KEYCODE_DEL:
                    RichAdapter.mergeWithPrevious(this.adapter, view, ((Integer) view.getTag()).intValue());
                    break;

                case KeyEvent.KEYCODE_ENTER:
                    RichAdapter.splitAtCursor(this.adapter, view, ((Integer) view.getTag()).intValue());
                    return true;
            }
        }
        return false;
    }
}
