/*
 * Handles the keyboard action key on both price fields by moving focus to the next focusable view
 * below the current one.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EditorNextFocusListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterPriceVH owner;

    EditorNextFocusListener(LegendFilterPriceVH owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event}, this, patchRedirect, false, 13999, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Runs for every actionId and also for a null event; when no view lies below, focus stays
        // where it is but the action is still consumed.
        View next = v.focusSearch(View.FOCUS_DOWN);
        if (next != null) {
            next.requestFocus(View.FOCUS_DOWN);
        }
        // Returning true marks the action as handled, so the editor's default handling does not
        // run.
        return true;
    }
}
