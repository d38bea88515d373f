/*
 * Switches the selected category when an ad entry is tapped. selectedInfo and previousInfo keep
 * their selection in currentPosition. A tap moves selectedInfo to this listener's position, resets
 * previousInfo to 0, and reports the first item of the list entry at that position to the category
 * view's listener, if one is set.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class GuanAdClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanAdCategoryView categoryView;
    final GuanInfo selectedInfo;
    final int position;
    final GuanInfo previousInfo;
    /**
     * Raw list whose elements are read as GuanInfo; the entry at position needs at least one item
     * for the callback.
     */
    final List infoList;

    GuanAdClickListener(GuanAdCategoryView guanAdCategoryView, GuanInfo guanInfo, int position, GuanInfo info, List adList) {
        categoryView = guanAdCategoryView;
        this.selectedInfo = guanInfo;
        this.position = position;
        this.previousInfo = info;
        infoList = adList;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25079, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Tapping the entry that is already selected does nothing beyond tracking.
        if (selectedInfo.currentPosition == position) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Position 2 while selectedInfo sits at 0 sets previousInfo to 0 and selectedInfo to 2,
        // then reports infoList.get(2).items.get(0). If both fields hold the same object, the
        // second write wins.
        previousInfo.currentPosition = 0;
        selectedInfo.currentPosition = position;
        if (categoryView.categoryListener != null) {
            categoryView.categoryListener.onCategorySelected(((GuanInfo) infoList.get(position)).items.get(0));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
