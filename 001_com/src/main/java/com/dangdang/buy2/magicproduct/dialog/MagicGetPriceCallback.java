/*
 * Fills the get-price dialog with its minimum-price rules once the rule-info request returns.
 * callBack reads the rules from the request and inflates one row per rule into the fragment's
 * container, setting the row's text to that rule. Nothing is added when the fragment reports its
 * data unavailable, the response check fails, or the rule list is empty.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.request.ProductRuleInfoRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MagicGetPriceCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicGetPriceDialogFragment fragment;
    final ProductRuleInfoRequest productData;

    MagicGetPriceCallback(MagicGetPriceDialogFragment fragment, ProductRuleInfoRequest productData) {
        this.fragment = fragment;
        this.productData = productData;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 18183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.fragment.isDataUnavailable() && this.productData.checkResponse()) {
            List<String> minPriceRules = this.productData.getMinPriceRules();
            if (ListUtils.isEmpty(minPriceRules)) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(this.fragment.mContext);
            // Without an inflater no rows can be built, so the callback stops with the container
            // untouched.
            if (inflater == null) {
                return;
            }
            for (int i = 0; i < minPriceRules.size(); i++) {
                // attachToRoot is false so the container supplies the layout params while the row
                // is added explicitly below; rows are appended in rule order after anything
                // already in the container.
                View inflate = inflater.inflate(R.layout.item_magic_dialog_get_price, this.fragment.container, false);
                ((TextView) inflate.findViewById(R.id.tv_rule)).setText(minPriceRules.get(i));
                this.fragment.container.addView(inflate);
            }
        }
    }
}
