/*
 * Closes the full-screen video when a back key event reaches its dialog, by calling the fragment's
 * closeFullScreen. When PatchProxy reports the call as supported, the patched boolean result is
 * returned in place of the body.
 */
package com.dangdang.buy2.video.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoFullScreenFragment fragment;

    BackKeyListener(VideoFullScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every path returns false, so the key is never consumed and the dialog still runs its own
        // back handling. The action is not checked, so both the down and the up event of one press
        // reach closeFullScreen.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 24396, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            // 4 is KeyEvent.KEYCODE_BACK
            return false;
        } else {
            this.fragment.closeFullScreen();
            return false;
        }
    }
}
