/*
 * Tells a type "4" comment floor's click listener whether a count is positive, using the album
 * view as carrier; other floor types ignore it.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TypeTagRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;
    final int tagValue;

    TypeTagRunnable(CommentFloorVH floor, int tagValue) {
        this.floor = floor;
        this.tagValue = tagValue;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11767, new Class[0], Void.TYPE).isSupported) {
            if (this.floor.floorInfo.getType().equals("4")) {
                // tagValue > 0 becomes the boolean stored under key Integer.MIN_VALUE, so 0 gives
                // false and 3 gives true; the value 7 is set alongside it, as the text watcher
                // does.
                this.floor.albumView.setTag(Integer.MIN_VALUE, Boolean.valueOf(tagValue > 0));
                this.floor.albumView.setTag(7);
                this.floor.clickListener.onClick(this.floor.albumView);
            }

        }
    }
}
