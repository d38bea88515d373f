/*
 * Turns the services returned by the rule-info request into rows of the service dialog. For each
 * service callBack wraps it in a MagicDialogModel of type 6, appends it to the fragment's models,
 * and then gives the whole models list to the adapter. Nothing happens when the fragment reports
 * its data unavailable or the service list is empty.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.model.ProductServiceModel;
import com.dangdang.buy2.magicproduct.request.ProductRuleInfoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class ServiceDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicServiceDialogFragment fragment;
    final ProductRuleInfoRequest productData;

    ServiceDataCallback(MagicServiceDialogFragment fragment, ProductRuleInfoRequest productData) {
        this.fragment = fragment;
        this.productData = productData;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 18264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getServices is dereferenced with size() directly, so it must not return null here.
        if (!this.fragment.isDataUnavailable() && this.productData.getServices().size() != 0) {
            Iterator<ProductServiceModel> it = this.productData.getServices().iterator();
            while (it.hasNext()) {
                ProductServiceModel next = it.next();
                MagicDialogModel magicDialogModel = new MagicDialogModel();
                // Type 6 is what ServiceAdapterDelegate returns as the view type for these rows,
                // so it needs a layout in the fragment's typeLayouts.
                magicDialogModel.setType(6).setProductServiceModel(next);
                // New rows are appended after any models already held.
                this.fragment.models.add(magicDialogModel);
            }
            // A non-empty adapter has its contents swapped for the full models list, while an
            // empty adapter just receives it.
            if (!this.fragment.adapter.isEmpty()) {
                this.fragment.adapter.replaceAll(this.fragment.models);
            } else {
                this.fragment.adapter.addAll(this.fragment.models);
            }
        }
    }
}
