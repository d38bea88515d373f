/*
 * Implements FilterActivity.FilterCallback so filter sections can read and replace the activity's
 * attribute value map, log a selection event, rebuild selectFilter on clear, and copy the first
 * selected price range into the two price inputs on apply. onApply switches showLoading off while
 * it writes the text fields, and PriceTextWatcher checks that flag, so these writes do not clear
 * the selection being read.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.PriceInt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FilterResultProvider implements FilterActivity.FilterCallback {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    FilterResultProvider(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final HashMap<String, Map<String, String>> getFilterMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3259, new Class[0], HashMap.class);
        // The field itself is returned, so changes the caller makes to the map show up in the
        // activity.
        return proxy.isSupported ? (HashMap) proxy.result : this.activity.attValueMap;
    }

    @Override
    public final void setFilterMap(HashMap<String, Map<String, String>> hashMap) {
        if (!PatchProxy.proxy(new Object[]{hashMap}, this, patchRedirect, false, 3260, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            // The map is stored by reference, so later edits to the caller's map also change the
            // activity's state.
            this.activity.attValueMap = hashMap;
        }
    }

    @Override
    public final void onFilterSelected(String str) {
        // The str argument becomes the event's detail text; promotion pages log under page 1857.
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 3261, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (this.activity.isFromPromotion) {
                DebugLog.logEventDetailed(this.activity.context, 1857, 6425, "", "", 0, str);
            } else {
                DebugLog.logEventDetailed(this.activity.context, this.activity.pageId, 6425, "", "", 0, str);
            }
        }
    }

    @Override
    public final void onClear() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3262, new Class[0], Void.TYPE).isSupported) {
            // Same order as the confirm button: save the teach area, clear, reapply each section,
            // restore the teach area. Unlike confirm, it neither sets a result nor finishes.
            String teachAreaId = this.activity.selectFilter.getTeachAreaId();
            String teachArea = this.activity.selectFilter.getTeachArea();
            FilterActivity.clearFilters(this.activity);
            FilterActivity.applyServiceFilter(this.activity);
            FilterActivity.applyBrandFilter(this.activity);
            FilterActivity.applyPriceFilter(this.activity);
            FilterActivity.applyAttrFilter(this.activity);
            FilterActivity.applyCityFilter(this.activity);
            FilterActivity.putTeachArea(this.activity, teachAreaId, teachArea);
        }
    }

    @Override
    public final void onApply() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3263, new Class[0], Void.TYPE).isSupported) {
            this.activity.priceFrontEdit.clearFocus();
            this.activity.priceBackEdit.clearFocus();
            String emptyText = "";
            // With showLoading false, PriceTextWatcher ignores the setText calls below, so they
            // neither clear selectedPrices nor call addInputPrice; the flag is set back to true at
            // the end.
            this.activity.showLoading = false;
            if (this.activity.priceAdapter == null || this.activity.priceAdapter.selectedPrices == null || this.activity.priceAdapter.selectedPrices.size() <= 0) {
                this.activity.priceFrontEdit.setText(emptyText);
                this.activity.priceBackEdit.setText(emptyText);
            } else {
                // Only the first value in the map's iteration order is used, so when several
                // prices are selected, that order decides which one fills the fields.
                List<PriceInt> arrayList = new ArrayList<>();
                for (PriceInt price : this.activity.priceAdapter.selectedPrices.values()) {
                    arrayList.add(price);
                }
                PriceInt priceInt = arrayList.get(0);
                // A null price or one without textSet empties both fields.
                if (priceInt == null || TextUtils.isEmpty(priceInt.textSet)) {
                    this.activity.priceFrontEdit.setText(emptyText);
                    this.activity.priceBackEdit.setText(emptyText);
                } else if (TextUtils.isEmpty(priceInt.min) || TextUtils.isEmpty(priceInt.max)) {
                    if (TextUtils.isEmpty(priceInt.max)) {
                        this.activity.priceBackEdit.setText("");
                    } else {
                        this.activity.priceBackEdit.setText(priceInt.max);
                    }
                    if (TextUtils.isEmpty(priceInt.min)) {
                        this.activity.priceFrontEdit.setText("");
                    } else {
                        this.activity.priceFrontEdit.setText(priceInt.min);
                    }
                } else {
                    // With both bounds present they are parsed as ints. The max field is blanked
                    // only when max parses to 0 and min is larger: min "100", max "0" gives "100"
                    // and "", while min "10", max "200" keeps both.
                    int minPrice = NumberParser.toInt(priceInt.min);
                    int maxPrice = NumberParser.toInt(priceInt.max);
                    if (maxPrice != 0 || minPrice <= maxPrice) {
                        this.activity.priceFrontEdit.setText(priceInt.min);
                        this.activity.priceBackEdit.setText(priceInt.max);
                    } else {
                        this.activity.priceFrontEdit.setText(priceInt.min);
                        this.activity.priceBackEdit.setText("");
                    }
                }
            }
            this.activity.showLoading = true;
        }
    }
}
