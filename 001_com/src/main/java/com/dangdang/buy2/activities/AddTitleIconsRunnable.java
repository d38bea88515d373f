/*
 * Runnable that replaces the web activity's right-side title icons with a given list, reaching the
 * activity through the JavaScript bridge object.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AddTitleIconsRunnable implements Runnable {
    final BaseWebActivity.InJavaScriptLocalObj jsObject;
    final List icons;

    AddTitleIconsRunnable(BaseWebActivity.InJavaScriptLocalObj injavascriptlocalobj, List list) {
        jsObject = injavascriptlocalobj;
        icons = list;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Icons are cleared before the loop, so the list replaces what was shown rather than
        // adding to it; an empty list only clears. Each element must be a TitleIcon, or the cast
        // throws ClassCastException.
        jsObject.activity.clearRightIcons();
        int i = 0;
        while (i < icons.size()) {
            jsObject.activity.addTitleIcon((BaseWebActivity.TitleIcon) icons.get(i));
            i++;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
