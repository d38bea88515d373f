/*
 * Fling listener for the size/color list. Depending on fling direction and the fragment's
 * snapEnabled flag, it posts message 1000 to the fragment's handler. It always returns false, so
 * RecyclerView still runs its own fling.
 */
package com.dangdang.buy2.magicproduct.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicSizeColorDialogFragment$7 extends RecyclerView.OnFlingListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;

    MagicSizeColorDialogFragment$7(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(velocityX), Integer.valueOf(velocityY)}, this, patchRedirect, false, 18306, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With negative velocityY and snapping on, the message is sent after 100 ms, and only when
        // the first fully visible row is position 0. Any other velocityY, zero included, sends it
        // at once, but only while snapEnabled is false.
        if (velocityY < 0) {
            if (fragment.snapEnabled) {
                int first = fragment.sizeColorLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (first == 0) {
                    fragment.handler.sendEmptyMessageDelayed(1000, 100L);
                }
            }
        } else if (!fragment.snapEnabled) {
            fragment.handler.sendEmptyMessage(1000);
        }
        return false;
    }
}
