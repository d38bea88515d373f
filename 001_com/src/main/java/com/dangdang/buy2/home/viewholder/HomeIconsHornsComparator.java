/*
 * Orders home components by the parity of their sort index, for use by the icons-and-horns holder.
 * Odd-indexed items sort ahead of even-indexed ones, and a null on either side compares as equal.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class HomeIconsHornsComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeIconsHornsComparator(final HomeIconsHornsVH holder) {
        this.holder = holder;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        HomeComponent item1 = (HomeComponent) o1;
        HomeComponent item2 = (HomeComponent) o2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item1, item2}, this, changeQuickRedirect,
                false, 12083, new Class[]{HomeComponent.class,
                        HomeComponent.class}, Integer.TYPE);
        if (result.isSupported)
            return (int) result.result;
        if (item1 != null && item2 != null) {
            // With item1 at index 4 and item2 at index 3, this returns 1 - 0 = 1, placing item1
            // after item2. Java's % keeps the sign, so a negative odd index gives -1 and sorts
            // after the even ones.
            return (item2.getSortIndex() % 2) - (item1.getSortIndex() % 2);
        }
        return 0;
    }

    final HomeIconsHornsVH holder;
}
