package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes keyboard changes to the floor holder: the ready flag follows whether the keyboard is
 * shown, and the index holds the last keyboard height change.
 */
public final class CommentFloorPageListener implements KeyboardWatcher.KeyboardListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH holder;

    CommentFloorPageListener(CommentFloorVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onKeyboardHidden(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 11390, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder is not ready until a page is selected again, but the index still follows the
        // latest position.
        holder.isPendingReady = false;
        holder.pendingIndex = position;
        holder.notifyPendingState();
    }

    @Override
    public final void onKeyboardShown(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 11391, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.isPendingReady = true;
        holder.pendingIndex = position;
        // With the content edit focused (isRefreshPending) the label list shows, else it hides. This
        // listener never clears isRefreshPending itself.
        holder.notifyPendingState();
    }
}
