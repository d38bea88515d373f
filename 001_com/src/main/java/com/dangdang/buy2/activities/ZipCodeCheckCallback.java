/*
 * Decides whether DeliveryAddActivity needs a zip code. From a successful response it stores the
 * district ids that require one, then shows the zip code row and divider and sets zipRequired when
 * the current address's province is in that list, or hides them and clears the flag otherwise.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.address.request.ZipcodeCityListRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZipCodeCheckCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;
    final ZipcodeCityListRequest response;

    ZipCodeCheckCallback(DeliveryAddActivity activity, ZipcodeCityListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response changes nothing: the stored list, the row's visibility and zipRequired
        // keep their previous values.
        if (this.response.checkResponse()) {
            this.activity.zipRequiredProvinces = this.response.districtIds;
            // The zip code row is only shown for provinces that require one
            if (this.activity.zipRequiredProvinces != null && this.activity.address != null && this.activity
                    .zipRequiredProvinces.contains(this.activity.address.province_id)) {
                this.activity.zipCodeLayout.setVisibility(View.VISIBLE);
                ViewUtils.show(this.activity.findViewById(R.id.zip_code_divider));
                this.activity.zipRequired = true;
            } else {
                // This branch also covers a null list or a null address, so missing data hides the
                // row rather than requiring a zip code; for example a list holding ids A and B
                // shows the row for province_id B and hides it for province_id C.
                this.activity.zipCodeLayout.setVisibility(View.GONE);
                ViewUtils.hide(this.activity.findViewById(R.id.zip_code_divider));
                this.activity.zipRequired = false;
            }
        }
    }
}
