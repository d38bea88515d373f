/*
 * Handles a CityListRequest reply by storing its district ids as the provinces that need a zip
 * code. It then shows or hides the zip code row for the current address's province and sets
 * zipRequired to match. A failed checkResponse changes nothing, so the earlier list and visibility
 * stay.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.address.request.CityListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据返回的省份列表决定是否显示邮编的回调。
 */
public final class CityListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final CityListRequest request;

    CityListCallback(DeliveryAddActivity activity, CityListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3138, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (request.checkResponse()) {
            activity.zipRequiredProvinces = request.districtIds;
            // A null list or a missing address hides the row; for example, province_id 5 shows the
            // row only if the list contains 5.
            if (activity.zipRequiredProvinces != null && activity.address != null && activity.zipRequiredProvinces
                    .contains(activity.address.province_id)) {
                activity.zipCodeLayout.setVisibility(View.VISIBLE);
                activity.zipRequired = true;
            } else {
                activity.zipCodeLayout.setVisibility(View.GONE);
                activity.zipRequired = false;
            }
        }
    }
}
