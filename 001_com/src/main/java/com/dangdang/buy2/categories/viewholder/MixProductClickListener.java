/*
 * Sends a tap on a mixed-product subcategory to UrlDispatcher using the subcategory's link. The
 * tracking text is computed at click time by getOther from the holder's current adapter position.
 * It therefore reflects where the row sits when tapped, not where it sat when bound. Paired enter
 * and exit instrumentation calls surround both the patched path and the normal one.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MixProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupMixProductVH viewHolder;
    /**
     * Subcategory captured at bind time; its link and getOther feed the dispatch.
     */
    final ConciseGroupSubCategory subCategory;

    MixProductClickListener(CategoryGroupMixProductVH categoryGroupMixProductVH, ConciseGroupSubCategory conciseGroupSubCategory) {
        this.viewHolder = categoryGroupMixProductVH;
        this.subCategory = conciseGroupSubCategory;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9320, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The link is passed as it is; this listener makes no emptiness check on it.
        UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext(), this.subCategory.link).withTrackInfo(this.subCategory.getOther(this.viewHolder.getAdapterPosition())).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
