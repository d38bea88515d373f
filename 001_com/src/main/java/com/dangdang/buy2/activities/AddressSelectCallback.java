/*
 * Receives the two addresses picked in an address dialog, stores one of them as the teach area in
 * the activity's selectFilter, and sends a filter-list request whose completion
 * AddressTeachAreaCallback handles. It reads and writes FilterActivity fields directly, so the
 * activity's views, selectFilter and filterDataRequest must already exist when addresses arrive.
 */
package com.dangdang.buy2.activities;

import androidx.collection.SparseArrayCompat;

import com.dangdang.buy2.legend.address.AddressDialogLauncher;
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.address.callback.AddressMapCallback;
import com.dangdang.buy2.legend.filter.FilterListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressSelectCallback implements AddressMapCallback {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    AddressSelectCallback(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onAddressesLoaded(SparseArrayCompat<AddressInfo> sparseArrayCompat) {
        // The body runs only when the patch proxy does not take over and exactly two entries
        // arrived; any other count is ignored and no view is touched.
        if (!PatchProxy.proxy(new Object[]{sparseArrayCompat}, this, patchRedirect, false, 3269, new Class[]{SparseArrayCompat.class}, Void.TYPE).isSupported && sparseArrayCompat.size() == 2) {
            AddressInfo addressInfo = sparseArrayCompat.get(AddressDialogLauncher.requestType);
            AddressInfo addressInfo2 = sparseArrayCompat.get(AddressDialogLauncher.defaultType);
            // If either slot is missing, the category text and the stored teach area are both
            // reset to empty strings and no request is sent.
            if (addressInfo2 == null || addressInfo == null) {
                this.activity.currentCategoryView.setText("");
                this.activity.selectFilter.putTeachArea("", "");
                return;
            }
            // The defaultType entry supplies the id and name saved into the filter, while the
            // requestType entry is only passed on for display.
            this.activity.selectFilter.putTeachArea(addressInfo2.id, addressInfo2.name);
            FilterListRequest filterListRequest = new FilterListRequest(this.activity.context);
            // Without a teach area, the request carries an empty action type.
            if (this.activity.filterDataRequest.getTeachArea() == null) {
                filterListRequest.setActionType("");
            } else {
                filterListRequest.setActionType(this.activity.filterDataRequest.getTeachArea().param);
            }
            filterListRequest.setFilterParams(this.activity.new FilterParams((byte) 0));
            // The defaultType address becomes fromAddress and the requestType address becomes
            // toAddress in the callback.
            filterListRequest.asyncJsonRequest(new AddressTeachAreaCallback(this, filterListRequest, addressInfo2, addressInfo));
        }
    }
}
