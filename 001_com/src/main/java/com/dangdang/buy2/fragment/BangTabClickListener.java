/*
 * Switches the author ranking to the tab whose BangTabCategory is stored as the clicked view's
 * tag. It moves the checked flag from the old category to the new one, records the selection on
 * the fragment, redraws the tabs and loads type 1 for the new path. A click on an untagged view or
 * on the selected tab changes nothing. Every return path closes the instrumentation opened at the
 * start.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tab点击监听器
 */
@NBSInstrumented
public final class BangTabClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorBangFragment fragment;

    BangTabClickListener(AuthorBangFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Method description:点击Tab切换列表内容
     */
    @SensorsDataInstrumented
    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12349, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag must be a BangTabCategory or null; any other type fails this cast.
        BangTabCategory category = (BangTabCategory) v.getTag();
        // This compares references, so a second click on the selected tab neither logs nor
        // reloads.
        if (category == null || category == fragment.selectedCategory)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The previous category is unchecked first, so the old and new tabs are not both drawn as
        // checked.
        if (fragment.selectedCategory != null)
        {
            fragment.selectedCategory.isChecked = false;
        }
        AppLogger.logEvent(fragment.getContext(), 1750, 6521, "tab=" + category.name);
        category.isChecked = true;
        fragment.selectedCategory = category;
        // Every tab is redrawn, because both the old and the new one changed.
        fragment.tabAdapter.notifyDataSetChanged();
        fragment.loadPage(1, fragment.selectedCategory.path);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
