/*
 * Dialog key listener that dismisses the owning CommentVideoFragment when the back key code
 * arrives. It always leaves the key event unconsumed.
 */
package com.dangdang.buy2.comment.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DismissOnBackKeyListener implements android.content.DialogInterface.OnKeyListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentVideoFragment fragment;

    DismissOnBackKeyListener(CommentVideoFragment commentvideofragment) {
        fragment = commentvideofragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            dialoginterface, Integer.valueOf(i), keyevent
        }, this, patchRedirect, false, 9485, new Class[] {
            DialogInterface.class, Integer.TYPE, KeyEvent.class
        }, Boolean.TYPE);
        // If a Robust patch handles onKey, its boxed Boolean result is returned and the logic
        // below is skipped.
        if (patchproxyresult.isSupported)
        {
            return ((Boolean)patchproxyresult.result).booleanValue();
        }
        if (i == KeyEvent.KEYCODE_BACK)
        {
            fragment.dismiss();
        }
        // Returning false marks the event as not consumed, so the dialog's own key handling still
        // runs after the dismiss.
        return false;
    }
}
