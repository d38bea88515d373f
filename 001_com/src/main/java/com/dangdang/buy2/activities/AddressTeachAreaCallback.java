/*
 * Handles completion of the filter-list request sent after an address choice. Once the response
 * checks out, it shows the two address names in the teach-area view and shows a toast when the
 * result count is zero. Nothing happens if the activity has no context or is finishing, so a late
 * reply never touches a closing screen.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.filter.FilterListRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressTeachAreaCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AddressSelectCallback outer;
    final AddressInfo fromAddress;
    final FilterListRequest request;
    final AddressInfo toAddress;

    AddressTeachAreaCallback(AddressSelectCallback addressSelectCallback, FilterListRequest filterListRequest, AddressInfo addressInfo, AddressInfo toAddress) {
        this.outer = addressSelectCallback;
        this.request = filterListRequest;
        this.fromAddress = addressInfo;
        this.toAddress = toAddress;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3270, new Class[0], Void.TYPE).isSupported && this.outer.activity.context != null && !this.outer.activity.isFinishing()) {
            // A failed response check leaves the previous label and shows no toast.
            if (!this.request.checkResponse()) {
                return;
            }
            // Both names must be non-empty: toAddress "A" with fromAddress "B" gives "A - B",
            // while an empty name on either side blanks the label.
            if (CommonUtils.isEmptyString(this.fromAddress.name) || CommonUtils.isEmptyString(this.toAddress.name)) {
                this.outer.activity.currentTeachAreaView.setText("");
            } else {
                this.outer.activity.currentTeachAreaView.setText(this.toAddress.name + " - " + this.fromAddress.name);
            }
            // The count is compared as text, so only the exact string "0" triggers the
            // empty-result toast.
            if (TextUtils.equals(this.request.getTotalCount(), "0")) {
                ToastManager.showQuick(this.request.getEmptyMessage());
            }
        }
    }
}
