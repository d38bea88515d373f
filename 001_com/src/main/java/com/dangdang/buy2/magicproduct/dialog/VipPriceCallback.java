/*
 * When the rule request finishes, turns each VIP price rule into a type-7 dialog row in the
 * fragment's shared models list and hands that list to the fragment's adapter. Nothing changes
 * when the fragment reports its data unavailable or the request returned no rules, so the rows
 * already shown stay.
 */
package com.dangdang.buy2.magicproduct.dialog;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.model.ProductVipPriceModel;
import com.dangdang.buy2.magicproduct.request.ProductRuleInfoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 会员价格网络回调
 *
 */
public final class VipPriceCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVipPriceDialogFragment fragment;

    final ProductRuleInfoRequest source;

    VipPriceCallback(MagicVipPriceDialogFragment fragment, ProductRuleInfoRequest source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A rebuild starts from an emptied models list, so rows from an earlier answer never pile
        // up; rules keep the order the request returned them in.
        if (!fragment.isDataUnavailable() && source.getVipPriceRules().size() != 0) {
            if (fragment.models.size() > 0) {
                fragment.models.clear();
            }
            for (ProductVipPriceModel vipPriceModel : source.getVipPriceRules()) {
                MagicDialogModel dialogModel = new MagicDialogModel();
                dialogModel.setType(7).setProductVipPriceModel(vipPriceModel);
                fragment.models.add(dialogModel);
            }

            // An adapter that already holds rows has them swapped out as a whole; an empty one
            // just receives the list.
            if (!fragment.adapter.isEmpty()) {
                fragment.adapter.replaceAll(fragment.models);
            } else {
                fragment.adapter.addAll(fragment.models);
            }
        }
    }
}
