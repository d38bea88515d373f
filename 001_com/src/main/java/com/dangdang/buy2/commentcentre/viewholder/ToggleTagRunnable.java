/*
 * Acts only for floors whose type string is "4": it tags the album view and then fires the floor's
 * click listener on it, as if the album view had been clicked.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述:类型为4时通知点击监听
 * <p>
 */
public final class ToggleTagRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final int flag;
    final CommentFloorVH floor;

    ToggleTagRunnable(CommentFloorVH commentFloorVH, int i) {
        floor = commentFloorVH;
        flag = i;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (floor.commentModel.getFloorType().equals("4")) {
            // The tag under Integer.MIN_VALUE is true for any positive flag, e.g. 3 gives true and
            // 0 or -1 give false; both tags are set before onClick so the listener can read them.
            floor.albumView.setTag(Integer.MIN_VALUE, Boolean.valueOf(flag > 0));
            floor.albumView.setTag(7);
            floor.clickListener.onClick(floor.albumView);
        }
    }
}
