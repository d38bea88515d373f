/*
 * Listens to scrolling of the owning fragment's list; when scrolling stops with item 0 fully
 * visible, it snaps to the top and hides the fragment's new-message hint. Each callback first
 * calls PatchProxy and runs its own body only when the result's isSupported is false.
 */
package com.dangdang.live.viewer.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatRoomFragment$3 extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    final ChatRoomFragment owner;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 30861, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE},  Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 30860, new Class[]{RecyclerView.class, Integer.TYPE},  Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is SCROLL_STATE_IDLE, so this runs only after scrolling has fully stopped.
            if (newState == 0) {
                int first = this.owner.layoutManager.findFirstCompletelyVisibleItemPosition();
                // The call returns -1 when no item is completely visible, which skips this branch.
                if (first == 0) {
                    recyclerView.scrollToPosition(0);
                    // 8 is View.GONE, so the hint also gives up its layout space.
                    this.owner.newMsgHint.setVisibility((8));
                }

            }

        }
    }

    /**
     * The fragment is kept so the callbacks can reach its layoutManager and newMsgHint.
     */
    ChatRoomFragment$3(ChatRoomFragment fragment) {
        super();
        this.owner = fragment;
    }
}
