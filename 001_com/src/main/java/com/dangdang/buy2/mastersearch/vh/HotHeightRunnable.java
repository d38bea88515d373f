/*
 * Caps the hot word list at three rows once it has laid out, by shrinking its height in proportion
 * to the flexbox line count.
 */
package com.dangdang.buy2.mastersearch.vh;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HotHeightRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHotVH hot;

    HotHeightRunnable(MasterHotVH hot) {
        this.hot = hot;
    }

    @Override
    public final void run() {
        if (PatchProxy
            .proxy(new Object[0], this, changeQuickRedirect, false, 20164, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // limit the list to the height of three lines
        List<com.google.android.flexbox.FlexLine> flexLines = hot.flexLayoutManager.getFlexLines();
        // With no lines, or three or fewer, the height is left alone.
        if (!ListUtils.isEmpty(flexLines)) {
            int lines = flexLines.size();
            if (lines > 3) {
                // The lines are taken to be of equal height. Example: a 400 px list with 5 lines
                // becomes 400 * 3 / 5 = 240 px, and integer division drops any remainder.
                hot.listParams.height = hot.hotList.getHeight() * 3 / lines;
                hot.hotList.setLayoutParams(hot.listParams);
            }
        }
    }
}
