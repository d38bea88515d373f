/*
 * Tells the shared list adapter how to draw pickup cabinets. Every row uses the one item type 0
 * and the CheckoutPickUpVH holder. Each model is handed on cast to a cabinet entry.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutPickUpVH;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.business.vh.common.ItemBinder;

public final class CabinetViewBinder implements ItemBinder {
    final CheckoutMapActivity activity;

    CabinetViewBinder(CheckoutMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemType(int index, Object model) {
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int index) {
        return CheckoutPickUpVH.class;
    }


    @Override
    public final Object bindModel(int index, Object model) {
        // The cast throws ClassCastException if the list holds anything other than cabinet
        // entries.
        return (PickUpCabinet.CabinetsEntity) model;
    }

}
