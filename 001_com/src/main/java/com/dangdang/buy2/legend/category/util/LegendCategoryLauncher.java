/*
 * Single entry point that opens either the top or the bottom category dialog on the given
 * activity, logs event 6742 tagged with which one, and attaches the selection listener before
 * showing it under an empty tag.
 */
package com.dangdang.buy2.legend.category.util;

import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment;
import com.dangdang.buy2.legend.category.fragment.LegendCategoryTopFragment;
import com.dangdang.buy2.legend.category.listener.SelectCompletedListener;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LegendCategoryLauncher {
    public static ChangeQuickRedirect patchRedirect;

    public static void show(NormalActivity activity, Bundle args, boolean isTop, SelectCompletedListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, args, Byte.valueOf(isTop ? (byte) 1 : (byte) 0), listener}, null, patchRedirect, true, 13817, new Class[]{NormalActivity.class, Bundle.class, Boolean.TYPE, SelectCompletedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The early return after showing the top dialog keeps the bottom one from also opening;
        // isTop false falls through to the bottom variant.
        if (isTop) {
            DebugLog.logEventDetailed(activity, activity.getPageID(), 6742, "", "", 0, "tab=top");
            LegendCategoryTopFragment fragment = LegendCategoryTopFragment.newInstance(args);
            fragment.setSelectListener(listener);
            fragment.show(activity.getSupportFragmentManager(), "");
            return;
        }
        DebugLog.logEventDetailed(activity, activity.getPageID(), 6742, "", "", 0, "tab=bottom");
        LegendCategoryBottomFragment fragment = LegendCategoryBottomFragment.newInstance(args);
        // The listener is attached before show so it is in place before any confirm tap.
        fragment.setSelectionListener(listener);
        fragment.show(activity.getSupportFragmentManager(), "");
    }
}
