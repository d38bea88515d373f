/*
 * Listens for key events on a dialog and closes the owning full-screen video fragment when the
 * back key arrives. A hot-patch proxy runs first, and if it claims the call, its boolean result is
 * returned instead.
 */
package com.dangdang.buy2.video.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class  FullScreenKeyListener  implements DialogInterface.OnKeyListener
{
    public static ChangeQuickRedirect patchRedirect;
    final VideoFullScreenFragment fragment;

    FullScreenKeyListener(VideoFullScreenFragment fragment)
    {
        this.fragment = fragment;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{dialogInterface,keyCode,keyEvent},this,patchRedirect,false,20530,new Class[]{DialogInterface.class,int.class,KeyEvent.class},boolean.class);
        if(patchProxyResult.isSupported) {
            // The patch result comes back as an Object, so it is cast to Boolean and unboxed
            // before being returned.
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // False is returned even after closing, so the dialog's own
        // key handling still runs once closeFullScreen has dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.fragment.closeFullScreen();
        }
        // Any other key skips the fragment.
        return false;
    }
}
