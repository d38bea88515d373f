/*
 * Turns the extra-info entries returned by a ProductRuleInfoRequest into list items for the VIP
 * price dialog. Each ExtraInfo2 is wrapped in a MagicProductParams whose quantity is 7, which
 * VipPriceItemTypeSupport reads as the view type. The fragment's items list is replaced with these
 * entries, and then the adapter is refreshed.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.detail2.ProductRuleInfoRequest;
import com.dangdang.buy2.magicproduct.model.ExtraInfo2;
import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VipPriceDataCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final MagicVipPriceDialogFragment fragment;
    final ProductRuleInfoRequest dataSource;

    VipPriceDataCallback(MagicVipPriceDialogFragment fragment, ProductRuleInfoRequest dataSource) {
        this.fragment = fragment;
        this.dataSource = dataSource;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isUnavailable())
            return;

        // With no entries, the existing items and adapter are left unchanged.
        if (dataSource.getExtraInfos().size() == 0) {
            return;
        }

        // Clearing first makes a repeated callback replace the previous rows instead of adding to
        // them.
        if (fragment.items.size() > 0)
            fragment.items.clear();

        for (ExtraInfo2 info : dataSource.getExtraInfos()) {
            MagicProductParams params = new MagicProductParams();
            params.setQuantity(7).setExtraInfo(info);

            fragment.items.add(params);
        }

        // An empty adapter gets setData, and one already holding rows gets updateData. Both
        // receive the fragment's own items list.
        if (!fragment.adapter.isEmpty())
            fragment.adapter.updateData(fragment.items);
        else
            fragment.adapter.setData(fragment.items);
    }
}
