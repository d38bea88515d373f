/*
 * Key listener for the reply input dialog that only logs the characters of each key event and
 * never consumes it, unless a Robust hot patch supplies the result.
 */
package com.dangdang.live.dialog;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用于监听设备按键事件
 */

public final class KeyDownListener implements View.OnKeyListener {


    public static ChangeQuickRedirect patchRedirect;

    final ReplyInputDialog dialog;

    KeyDownListener(ReplyInputDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, keyCode, event}, this, patchRedirect, false, 30459, new Class[]{View.class, int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            Log.d("My test", "onKey " + event.getCharacters());
            // Returning false leaves the event unconsumed, so the view's normal key handling still
            // runs.
            return false;
        }
    }

}
