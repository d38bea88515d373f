/*
 * Dismisses CommentVideoFragment when the back key reaches its dialog. Other keys are ignored, and
 * the method returns false unless a patch supplies a result.
 */
package com.dangdang.buy2.comment.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VideoDialogKeyListener implements DialogInterface.OnKeyListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment videoFragment;

    VideoDialogKeyListener(CommentVideoFragment commentVideoFragment) {
        this.videoFragment = commentVideoFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(keyCode), event}, this, patchRedirect, false, 11107, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            // When a patch handles the call, its Boolean result replaces the normal return value.
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.videoFragment.dismiss();
        }
        // Returning false marks the key as not consumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
