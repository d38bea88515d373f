/*
 * Gives each grid item a span width based on how many delivery options the fragment holds, letting
 * a registered patch override the result first.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeliveryWayFragment$5 extends GridLayoutManager.SpanSizeLookup {

    public static ChangeQuickRedirect patchRedirect;
    final DeliveryWayFragment fragment;

    DeliveryWayFragment$5(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // If a patch handles this call, its value is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 8419, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null or three or fewer models give 4; five models give 3.
        if (this.fragment.deliveryModels != null && this.fragment.deliveryModels.size() > 3)
            return 3;
        return 4;
    }
}
