/*
 * Copies the evaluation field's focus into floor.isRefreshPending and then calls
 * notifyPendingState, so the floor hears of every gain and loss of focus.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 11389, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is assigned, not toggled: gaining focus sets it, losing focus clears it.
        floor.isRefreshPending = hasFocus;
        floor.notifyPendingState();
    }

    EvaluateFocusListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}
