/*
 * Runs when an AddressSaveRequest for one list row returns. On success, it writes the request's
 * addressContent into the Address and into the row's text, and hides the row's notice. If that row
 * shows the default tag and the activity allows selection, it also stores the address through
 * ProvinceStore, returns it as the activity's result and finishes.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyAddressCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;
    final Address address;
    final AddressSaveRequest request;
    /**
     * View holder of the row that started the save; its views are updated in place rather than
     * through a list refresh.
     */
    final DeliveryActivity.AddressAdapter.AddressViewHolder viewHolder;

    ModifyAddressCallback(DeliveryActivity activity, AddressSaveRequest addressSaveRequest, Address address, DeliveryActivity.AddressAdapter.AddressViewHolder viewHolder) {
        this.activity = activity;
        this.request = addressSaveRequest;
        this.address = address;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4179, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            // The model and the visible text both take addressContent, so the row stays in step
            // with the model without a notifyDataSetChanged call.
            this.address.detailAddress = this.request.addressContent;
            this.viewHolder.addressView.setText(this.request.addressContent);
            // The notice row is hidden once the save succeeds.
            this.viewHolder.noticeLayout.setVisibility(View.GONE);
            // Both conditions must hold before the address is stored and the activity closes: the
            // default tag must be visible and canSelect must be true. Otherwise the activity stays
            // open with the updated row.
            if (this.viewHolder.defaultAddressTag.getVisibility() == View.VISIBLE && this.activity.canSelect) {
                // ProvinceStore receives the detail address, each region name with its id, the
                // address id and the customer id from DataHelper.getCostomId.
                new ProvinceStore(this.activity.mContext).saveAddress(this.address.detailAddress, this.address.province, this.address.province_id, this.address.city, this.address.city_id, this.address.town, this.address.town_id, this.address.street, this.address.street_id, this.address.id, DataHelper.getCostomId(this.activity.mContext));
                Intent intent = new Intent();
                intent.putExtra("ADDRESS", this.address);
                // The edited address goes back to the caller under "ADDRESS".
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        }
    }
}
