/*
 * Handles key presses in RichAdapter views. On key-down, Enter goes to RichAdapter.onEnterKey and
 * is consumed, while Delete goes to onDeleteKey and is left unconsumed; all other keys and actions
 * are ignored.
 */
package com.dangdang.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RichAdapterKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichAdapter adapter;

    RichAdapterKeyListener(RichAdapter richAdapter) {
        this.adapter = richAdapter;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 1065, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (event == null || event.getAction() != 0) {
            return false;
        } else {
            // 66 is the enter key, 67 the delete key
            switch (keyCode) {
                case 66:
                    // The view's tag must hold an Integer or the cast throws ClassCastException. A
                    // null tag is passed on as null.
                    RichAdapter.onEnterKey(this.adapter, v, (Integer) v.getTag());
                    return true;
                case 67:
                    RichAdapter.onDeleteKey(this.adapter, v, (Integer) v.getTag());
                    // Returning false lets the view still apply its own delete handling after
                    // onDeleteKey.
                    return false;
                default:
                    return false;
            }
        }
    }
}
