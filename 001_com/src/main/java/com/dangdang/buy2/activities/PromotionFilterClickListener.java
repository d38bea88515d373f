/*
 * Toggles a promotion filter on the product list, then reloads. The toggle adds or removes
 * promotion_id in both of selectFilter's maps. The promo id comes from categoryDataSource.promo.
 * Each change is logged under 1038 when searchType is all_search and under 1083 otherwise, with
 * abVersionFull appended to the text.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromotionFilterClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  PromotionFilterClickListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 5383, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Turning the filter off clears the flag and removes the key from both maps, so the next load
    // sends no promotion_id.
    if (this.activity.hasPromotion)
    {
      this.activity.hasPromotion = false;
      this.activity.selectFilter.getFilter().remove("promotion_id");
      this.activity.selectFilter.getFilter_text().remove("promotion_id");
      // Only the searchType string decides between the two log ids. The floor text also differs
      // between search results and the category.
      if ("all_search".equals(this.activity.searchType))
        AppLogger.logEvent(this.activity.mContext, 1038, 5134, "", this.activity.categoryId, 0, "floor=查看全部搜索结果" + this.activity.abVersionFull);
      else
        AppLogger.logEvent(this.activity.mContext, 1083, 5134, "", this.activity.categoryId, 0, "floor=查看该类全部商品" + this.activity.abVersionFull);
    }
    else
    {
      // The flag becomes true before the promo id is checked. If there is no data source, no promo
      // or an empty promo_id, no key is added and nothing is logged, but the reload still runs.
      this.activity.hasPromotion = true;
      if ((this.activity.categoryDataSource != null) && (this.activity.categoryDataSource.promo != null) && (!TextUtils.isEmpty(this.activity.categoryDataSource.promo.promo_id)))
      {
        // The same id goes into both the filter and the filter-text maps, keeping them in step.
        this.activity.selectFilter.getFilter().put("promotion_id", this.activity.categoryDataSource.promo.promo_id);
        this.activity.selectFilter.getFilter_text().put("promotion_id", this.activity.categoryDataSource.promo.promo_id);
        if ("all_search".equals(this.activity.searchType))
          AppLogger.logEvent(this.activity.mContext, 1038, 5134, "", this.activity.categoryId, 0, "floor=查看" + this.activity.promoText + "大促商品" + this.activity.abVersionFull);
        else
          AppLogger.logEvent(this.activity.mContext, 1083, 5134, "", this.activity.categoryId, 0, "floor=查看" + this.activity.promoText + "大促商品" + this.activity.abVersionFull);
      }
    }
    // The reset runs before either reload; isCategoryMode picks reloadList over a category load.
    this.activity.resetFilterState();
    if (this.activity.isCategoryMode)
      this.activity.reloadList();
    else
      this.activity.loadByCid(this.activity.categoryId);
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
