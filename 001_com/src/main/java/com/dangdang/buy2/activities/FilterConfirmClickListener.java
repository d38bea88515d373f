/*
 * Handles the reset and confirm buttons of the filter screen, chosen by view id. Reset logs an
 * event, clears all filters and both price inputs, and reloads filter data for the current
 * categoryKey. Confirm logs events, rebuilds selectFilter from each filter section, decides the
 * isNeedADV flag from the chosen category, and returns the result as RESULT_OK before finishing.
 * Both paths call FilterActivity static helpers that change the shared selectFilter, so the order
 * of those calls matters.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FilterConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    FilterConfirmClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3268, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Ids other than select_clear and rl_sure match no case and do nothing.
            switch (view.getId()) {
                case R.id.select_clear:
                    // Promotion pages log under page 1857, others under the activity's pageId.
                    if (this.activity.isFromPromotion) {
                        DebugLog.logEventDetailed(this.activity.context, 1857, 5102, "", "", 0, "tab=重置");
                    } else {
                        DebugLog.logEventDetailed(this.activity.context, this.activity.pageId, 5102, "", "", 0, "tab=重置");
                    }
                    FilterActivity.clearFilters(this.activity);
                    this.activity.priceFrontEdit.setText("");
                    this.activity.priceBackEdit.setText("");
                    // Selected categories are cleared only in new product-list mode, and only when
                    // the adapter and its set exist.
                    if (this.activity.addressAdapter != null && this.activity.addressAdapter.selectedCategories != null && this.activity.isNewProductListMode()) {
                        this.activity.addressAdapter.selectedCategories.clear();
                    }
                    // The filter request restarts so the lists show the cleared state.
                    FilterActivity.startFilterRequest(this.activity, this.activity.categoryKey);
                    break;
                case R.id.rl_sure:
                    // The action event uses page 1006 for list_category and 1008 for any other
                    // non-empty action; an empty action logs nothing here.
                    if (!TextUtils.isEmpty(this.activity.action)) {
                        if (this.activity.action.equals("list_category")) {
                            DebugLog.logEventDetailed(this.activity.context, 1006, 4015, "", "", 0, "");
                        } else {
                            DebugLog.logEventDetailed(this.activity.context, 1008, 4019, "", "", 0, "");
                        }
                    }
                    if (this.activity.isFromPromotion) {
                        DebugLog.logEventDetailed(this.activity.context, 1857, 5103, "", "", 0, "tab=确定");
                    } else {
                        DebugLog.logEventDetailed(this.activity.context, this.activity.pageId, 5103, "", "", 0, "tab=确定");
                    }
                    // The teach-area id and name are read before clearFilters wipes selectFilter,
                    // then written back after the other sections, so the address choice survives
                    // the rebuild.
                    String teachAreaId = this.activity.selectFilter.getTeachAreaId();
                    String teachArea = this.activity.selectFilter.getTeachArea();
                    FilterActivity.clearFilters(this.activity);
                    Intent intent = new Intent();
                    // Each apply call writes one section of the on-screen selection back into
                    // selectFilter.
                    FilterActivity.applyServiceFilter(this.activity);
                    FilterActivity.applyBrandFilter(this.activity);
                    FilterActivity.applyPriceFilter(this.activity);
                    FilterActivity.applyAttrFilter(this.activity);
                    FilterActivity.applyCityFilter(this.activity);
                    FilterActivity.putTeachArea(this.activity, teachAreaId, teachArea);
                    // finishEnabled is true in two cases: the category key equals
                    // initialCategoryKey, or the item and ci exist but the key is empty. For
                    // example key "x" with initialCategoryKey "y" gives false and still sends CID
                    // "x"; a null categoryFloatItem gives false.
                    if (this.activity.categoryFloatItem == null || this.activity.categoryFloatItem.ci == null || TextUtils.isEmpty(this.activity.categoryFloatItem.ci.key)) {
                        if (this.activity.categoryFloatItem == null || this.activity.categoryFloatItem.ci == null || !TextUtils.isEmpty(this.activity.categoryFloatItem.ci.key)) {
                            this.activity.finishEnabled = false;
                        } else {
                            this.activity.finishEnabled = true;
                        }
                    } else {
                        // CID and CIDNAME are added only when the chosen category has a non-empty
                        // key.
                        intent.putExtra("CID", this.activity.categoryFloatItem.ci.key);
                        intent.putExtra("CIDNAME", this.activity.categoryFloatItem.catname);
                        if (this.activity.categoryFloatItem.ci.key.equals(this.activity.initialCategoryKey)) {
                            this.activity.finishEnabled = true;
                        } else {
                            this.activity.finishEnabled = false;
                        }
                    }
                    intent.putExtra("isNeedADV", this.activity.finishEnabled);
                    intent.putExtra("SORT_TYPE", this.activity.sortType);
                    intent.putExtra("FILTER", this.activity.selectFilter);
                    // The caller reads CID, CIDNAME, isNeedADV, SORT_TYPE and
                    // FILTER from this intent.
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    // The result is set before finish so the caller receives it.
                    ViewUtils.setVisibility(this.activity.transparentBackground, View.INVISIBLE);
                    this.activity.finish();
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
