/*
 * Runnable posted through the JavaScript bridge object that makes the web activity's title bar
 * visible and then sets its title text to the given string.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetTitleRunnable2 implements Runnable {
    final BaseWebActivity.InJavaScriptLocalObj jsObject;
    final String title;

    SetTitleRunnable2(BaseWebActivity.InJavaScriptLocalObj injavascriptlocalobj, String s) {
        jsObject = injavascriptlocalobj;
        title = s;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Visibility is set before the text, so a title bar that was hidden earlier is shown again
        // when a title arrives.
        jsObject.activity.setTitleBarVisibility(View.VISIBLE);
        jsObject.activity.setTitleInfo(title);
    }

    public static ChangeQuickRedirect patchRedirect;
}
