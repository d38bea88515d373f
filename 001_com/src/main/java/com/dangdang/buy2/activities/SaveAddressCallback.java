/*
 * Handles the reply to an address-save request started from a row of DeliveryActivity's list. On
 * success it writes the server's address text into the Address and the row's holder and hides the
 * row's notice. If that row shows the default tag and the activity allows selection, it also
 * stores the address as the current location, returns it to the caller with RESULT_OK and closes
 * the activity.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.helper.LocationPrefs;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.Address;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaveAddressCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity activity;
    final AddressSaveRequest response;
    final Address address;
    final DeliveryActivity.AddressAdapter.AddressViewHolder holder;

    SaveAddressCallback(DeliveryActivity activity, AddressSaveRequest response, Address address, DeliveryActivity.AddressAdapter.AddressViewHolder holder) {
        this.activity = activity;
        this.response = response;
        this.address = address;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        // A failed response changes nothing: neither the model, the row nor the activity result.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3091, new Class[0], Void.TYPE).isSupported || !this.response.checkResponse()) {
            return;
        }
        this.address.detailAddress = this.response.addressContent;
        this.holder.addressView.setText(this.response.addressContent);
        this.holder.noticeLayout.setVisibility(View.GONE);
        if (this.holder.defaultAddressTag.getVisibility() == View.VISIBLE && this.activity.canSelect) {
            // The location is saved with the updated detail text, because detailAddress was
            // replaced a few lines above.
            new LocationPrefs(this.activity.mContext).saveCurrentAddress(this.address.detailAddress, this.address.province, this.address.province_id, this.address.city, this.address.city_id, this.address.town, this.address.town_id, this.address.street, this.address.street_id, this.address.id, AppPreferences.getCustomId(this.activity.mContext));
            Intent data = new Intent();
            data.putExtra("ADDRESS", this.address);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        }
    }
}
