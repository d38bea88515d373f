/*
 * Orders home items for the expandable icon row by the parity of their position, so that odd
 * positions are placed ahead of even ones. The patch proxy can replace the result, and a null on
 * either side compares as equal.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class HomeExpandIconsComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    final HomeExpandIconsVH holder;

    HomeExpandIconsComparator(HomeExpandIconsVH holder) {
        this.holder = holder;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BaseHomeItem first = (BaseHomeItem) o1;
        BaseHomeItem second = (BaseHomeItem) o2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{first, second}, this, patchRedirect, false, 14690, new Class[]{BaseHomeItem.class, BaseHomeItem.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Items at odd positions sort before items at even positions
        if (first != null && second != null) {
            int unitPosition = 2;
            // Example: positions 3 and 4 give 4%2 - 3%2 = 0 - 1 = -1, so 3 comes first, while two
            // items of the same parity give 0 and compare as equal.
            return second.getPosition() % unitPosition - first.getPosition() % unitPosition;
        }
        return 0;
    }
}
