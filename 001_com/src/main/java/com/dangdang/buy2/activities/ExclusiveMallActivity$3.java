/*
 * Logs which tab the user moves to in the exclusive mall pager. When a page is selected, the title
 * of the entity at that index is sent to DebugLog as a "tab=<title>" event, using the activity's
 * context. The other two page callbacks do nothing. The list it reads is the one handed to
 * ExclusiveMallActivity.showMallTabs when this listener was created.
 */
package com.dangdang.buy2.activities;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ExclusiveMallEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class ExclusiveMallActivity$3 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ExclusiveMallActivity activity;
    final List entities;

    ExclusiveMallActivity$3(ExclusiveMallActivity exclusiveMallActivity, List list) {
        activity = exclusiveMallActivity;
        entities = list;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        // When PatchProxy reports the call as supported, logging is skipped. onPageSelectedExit
        // still runs on that path, so every enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 3192, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // For a selected index 2 whose entity title is "Books", curlogid becomes "tab=Books". The
        // index goes straight into the list, so it must be below the list's size.
        String curlogid = "tab=" + ((ExclusiveMallEntity) entities.get(i)).title;
        DebugLog.logEventDetailed(activity.mContext, 1754, 6881, "", "", 0, curlogid);
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
