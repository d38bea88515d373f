/*
 * Handles the reply that lists reverse-reason entries and shows them in a selection fragment. Once
 * the activity is confirmed alive and the response is valid, it finds the entry whose title equals
 * the trimmed selectedDistrict and stores that index in retryCount. It then replaces any fragment
 * tagged send_to_fragment with a new RXSelectAddressFragment built from the list, the selection
 * and that index.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.RXSelectAddressFragment;
import com.dangdang.buy2.model.RXReverseReason;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeliveryModesRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Callback for reverse reason request.
 */
public final class ReverseReasonCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UpdateReturnGoodsInfoActivity activity;
    final DeliveryModesRequest reverseReasonResponse;

    ReverseReasonCallback(UpdateReturnGoodsInfoActivity activity, DeliveryModesRequest reverseReasonResponse) {
        this.activity = activity;
        this.reverseReasonResponse = reverseReasonResponse;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5674, new Class[0], void.class).isSupported) {
            return;
        }
        // A finishing activity gets no fragment transaction.
        if (!activity.isFinishing()) {
            if (!reverseReasonResponse.checkResponse()) {
                return;
            }
            List<RXReverseReason> list = reverseReasonResponse.getDeliveryModes();
            // A null or empty list shows nothing.
            if (list != null && list.size() != 0) {
                int i = 0;
                for (int count = list.size(); i < count; i++) {
                    // The first match wins. If nothing matches, retryCount keeps its earlier
                    // value, and that value is still passed to the fragment.
                    if (list.get(i).title.equals(activity.selectedDistrict.trim())) {
                        activity.retryCount = i;
                        break;
                    }
                }

                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                Fragment fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag("send_to_fragment");
                if (fragmentByTag != null) {
                    fragmentTransaction.remove(fragmentByTag);
                }

                // Because the transaction is on the back stack, pressing Back undoes it: the new
                // fragment is removed and any removed one comes back.
                fragmentTransaction.addToBackStack(null);

                activity.addressFragment = new RXSelectAddressFragment(list, activity.selectedDistrict.trim(), activity.retryCount);
                // commitAllowingStateLoss allows the commit even after the activity's state was
                // saved, but the change may be lost if that state is later restored.
                fragmentTransaction.add(R.id.fk_five_level, activity.addressFragment, "send_to_fragment").commitAllowingStateLoss();
            }
        }
    }
}
