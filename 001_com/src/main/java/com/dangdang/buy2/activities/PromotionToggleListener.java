/*
 * Switches the product list between showing only the current promotion's goods and showing all
 * goods, then reloads the list. The activity's hasPromotion flag is flipped, and the promotion_id
 * key is added to or removed from both the filter map and the filter text map of selectFilter, so
 * the two maps always match. A click event is logged for the direction taken.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 促销切换监听器：切换促销商品筛选
 */
@NBSInstrumented
public final class PromotionToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    PromotionToggleListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4252, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (activity.hasPromotion) {
            activity.hasPromotion = false;
            activity.selectFilter.getFilter().remove("promotion_id");
            activity.selectFilter.getFilter_text().remove("promotion_id");
            // The event's page id is 1038 when searchType is all_search and 1083 otherwise, and
            // the floor text always ends with abVersionFull.
            if ("all_search".equals(activity.searchType)) {
                DebugLog.logEventDetailed(activity.context, 1038, 5134, "", activity.categoryId, 0, "floor=查看全部搜索结果" + activity.abVersionFull);
            } else {
                DebugLog.logEventDetailed(activity.context, 1083, 5134, "", activity.categoryId, 0, "floor=查看该类全部商品" + activity.abVersionFull);
            }
        } else {
            // The flag turns on even when no promotion id is available; in that case both filter
            // maps stay unchanged and no event is logged.
            activity.hasPromotion = true;
            // The id is taken only when categoryDataSource, its promo and a non-empty promo_id are
            // all present, and the same id goes into both maps.
            if (activity.categoryDataSource != null && activity.categoryDataSource.promo != null && !TextUtils.isEmpty(activity.categoryDataSource.promo.promo_id)) {
                activity.selectFilter.getFilter().put("promotion_id", activity.categoryDataSource.promo.promo_id);
                activity.selectFilter.getFilter_text().put("promotion_id", activity.categoryDataSource.promo.promo_id);
                if ("all_search".equals(activity.searchType)) {
                    DebugLog.logEventDetailed(activity.context, 1038, 5134, "", activity.categoryId, 0, "floor=查看" + activity.promoText + "大促商品" + activity.abVersionFull);
                } else {
                    DebugLog.logEventDetailed(activity.context, 1083, 5134, "", activity.categoryId, 0, "floor=查看" + activity.promoText + "大促商品" + activity.abVersionFull);
                }
            }
        }
        // Once the maps have changed, the filter state is reset and the list is reloaded:
        // reloadList in category mode, otherwise loadByCid with the current categoryId.
        activity.resetFilterState();
        if (activity.isCategoryMode) {
            activity.reloadList();
        } else {
            activity.loadByCid(activity.categoryId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
