/*
 * Applies a tap on a search category tab. It records the category as the adapter's selection,
 * tells the adapter's listener to clear the current category, logs the tab name, and then reports
 * the chosen category as a string id. The id comes from category_id when that is nonzero,
 * otherwise from category_path, otherwise it stays empty.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.SearchTitleCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchCategoryAdapter adapter;
    final SearchTitleCategory category;

    SearchCategoryClickListener(SearchCategoryAdapter searchCategoryAdapter, SearchTitleCategory searchTitleCategory) {
        this.adapter = searchCategoryAdapter;
        this.category = searchTitleCategory;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1073, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Set before the listener callbacks run, so they can read the new selection from the
        // adapter.
        this.adapter.selectedCategory = this.category;
        this.adapter.listener.onClearCategory();
        String str = "";
        // A nonzero id wins, e.g. 123 becomes "123". With id 0 and an empty path,
        // onCategorySelected receives "".
        if (this.category.category_id != 0) {
            str = String.valueOf(this.category.category_id);
        } else if (!TextUtils.isEmpty(this.category.category_path)) {
            str = SearchCategoryAdapter.getValueAfterEquals(this.adapter, this.category.category_path);
        }
        // A null name is logged as "tab=null" through string concatenation.
        AppLogger.logEvent(this.adapter.context, 1020, 6255, "", "", 0, "tab=" + this.category.name);
        if (!TextUtils.isEmpty(this.category.name)) {
            // the result of this comparison is not used
            this.category.name.equals("\u5168\u90e8");
        }
        this.adapter.listener.onCategorySelected(str);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
