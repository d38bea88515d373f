/*
 * Orders home items by the parity of their position so that odd positions sort first. Example:
 * positions 3 and 4 give 0 - 1 = -1, so 3 comes first. A negative odd position has remainder -1
 * and sorts after even ones. The holder field is stored but compare does not read it.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class IconsHornComparator implements Comparator {

    final HomeIconsHornsVH holder;

    IconsHornComparator(HomeIconsHornsVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final int compare(Object first, Object second) {
        // The casts run before the patch check, so an argument that is not a BaseHomeItem throws
        // even when a patch is present.
        BaseHomeItem left = (BaseHomeItem) first;
        BaseHomeItem right = (BaseHomeItem) second;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{left, right}, this, patchRedirect, false, 14769, new Class[]{BaseHomeItem.class, BaseHomeItem.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null on either side compares as equal to anything.
        if (left == null || right == null) {
            return 0;
        }
        // items at odd positions are ordered before those at even positions
        return (right.getPosition() % 2) - (left.getPosition() % 2);
    }
}
