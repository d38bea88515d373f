/*
 * Handles taps on a category tab whose CategoryInfo is stored as the view's tag. Taps with no
 * view, no tag, an end category or a blank name change nothing. Any other tap is logged and passed
 * to NewProductListActivity.switchCategory with the tab's name and key. The only activity state
 * read beforehand is isSearchMode, hasFilterState and categoryId.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryTabClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  CategoryTabClickListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 5385, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // A missing view or tag falls through to the shared exit calls, so the tap is only tracked.
    if ((view != null) && (view.getTag() != null))
    {
      CategoryInfo categoryInfo = (CategoryInfo)view.getTag();
      // A category marked isEnd returns early with its own copy of the exit calls. It is never
      // switched to or logged.
      if (categoryInfo.isEnd)
      {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      // A null or empty name also skips both logging and switching.
      if ((categoryInfo != null) && (!TextUtils.isEmpty(categoryInfo.name)))
      {
        // Outside search, an active in-stock choice goes into both filter maps as is_stock=1
        // before the category opens.
        if ((!this.activity.isSearchMode) && (this.activity.hasFilterState))
        {
          this.activity.selectFilter.getFilter().put("is_stock", "1");
          this.activity.selectFilter.getFilter_text().put("is_stock", "1");
        }
        // The log is written before switchCategory, so cid is the category the user is leaving.
        // For example, with categoryId 123 and tab Books, the text is tab=Books#cid=123.
        AppLogger.logEvent(this.activity.mContext, 1083, 5116, "", "", 0, "tab=" + categoryInfo.name + "#cid=" + this.activity.categoryId);
        this.activity.switchCategory(categoryInfo.name, categoryInfo.key, "floor=面包屑");
      }
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
