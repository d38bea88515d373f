/*
 * Saves a changed street for the consignee address when the save button is tapped. It logs the
 * tap, then copies the consignee's modified quarter id and name into the address's street fields.
 * It then sends an encrypted asynchronous AddressSaveRequest with the loading indicator and toast
 * turned on. The reply goes to AddressSaveCallback. That callback gets this listener so it can
 * reach the holder's views, and it gets the request so it can read the response.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.Address;
import com.dangdang.request.AddressSaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MailAddressSaveClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutMailViewHolder holder;

    final CheckoutListModel model;

    MailAddressSaveClickListener(CheckoutMailViewHolder checkoutMailViewHolder, CheckoutListModel checkoutListModel) {
        this.holder = checkoutMailViewHolder;
        this.model = checkoutListModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9094, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tap is logged before the address check, so it is counted even when no request is
            // sent.
            DebugLog.logEvent(this.holder.context, 2200, 7223);
            Address address = this.model.getConsignee().getAddress();
            // If the consignee has no address, no request is built and the tap does nothing more.
            if (address != null) {
                // The quarter id is turned into a string with String.valueOf before it is stored
                // as street_id.
                address.street_id = String.valueOf(this.model.getConsignee().getModifyQuarterId());
                address.street = this.model.getConsignee().getModifyQuarterName();
                AddressSaveRequest addressSaveRequest = new AddressSaveRequest(this.holder.context, address);
                addressSaveRequest.setShowLoading(true);
                addressSaveRequest.setShowToast(true);
                // The same request object goes to the callback so that checkResponse and
                // addressContent can be read from it once the reply arrives.
                addressSaveRequest.asyncEncryptRequest(new AddressSaveCallback(this, addressSaveRequest));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
