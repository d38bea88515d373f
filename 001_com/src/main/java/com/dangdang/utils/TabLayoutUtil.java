/*
 * Schedules the width and margin adjustment of one tab by posting a TabPaddingRunnable to the
 * TabLayout's message queue, so it runs after the current layout pass; PatchProxy may take the
 * call over first.
 */
package com.dangdang.utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabLayoutUtil {
    public static ChangeQuickRedirect patchRedirect;
    public static void adjustTabPadding(TabLayout tabLayout,final int tabIndex){
        if (PatchProxy.proxy(new Object[]{tabLayout, new Integer(tabIndex)}, null, patchRedirect, true, 33665, new Class[]{TabLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tabLayout.post(new TabPaddingRunnable(tabLayout, tabIndex));
    }
}
