/*
 * Handles a "more" tap on a subcategory row. It first notifies the holder's optional
 * moreClickListener. Then, when the holder's context is a NormalActivity, it logs an event with
 * that activity's page ID and the subcategory's getOther text. Unlike the other listeners here, it
 * dispatches no URL. The callback always runs before the log call, and both are skipped when a hot
 * patch handles the click.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupMoreVH viewHolder;
    final ConciseGroupSubCategory subCategory;

    MoreClickListener(CategoryGroupMoreVH categoryGroupMoreVH, ConciseGroupSubCategory conciseGroupSubCategory) {
        this.viewHolder = categoryGroupMoreVH;
        this.subCategory = conciseGroupSubCategory;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9322, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // moreClickListener is read from the holder at click time and may be null. In that case
        // only the logging step runs.
        if (this.viewHolder.moreClickListener != null) {
            this.viewHolder.moreClickListener.onMoreClick();
        }
        // The instanceof test guards the cast below. Any other Context type skips logging without
        // error.
        if (this.viewHolder.getContext() instanceof NormalActivity) {
            AppLogger.logEvent(this.viewHolder.getContext(), ((NormalActivity) this.viewHolder.getContext()).getPageID(), 6889, this.subCategory.getOther(this.viewHolder.getAdapterPosition()));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
