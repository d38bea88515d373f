/*
 * Opens the H5 settlement page after a one-click buy request succeeds. A failed reply shows its
 * error text as a toast. A good one starts SettleH5Activity through PageNavigator, with source
 * page 1010 and the product's shop id.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.content.Intent;

import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 立即结算回调
 */
public final class SettleCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final OneClickBuyRequest settleResult;

    SettleCallback(MagicProductPresenter host, OneClickBuyRequest settleResult) {
        this.host = host;
        this.settleResult = settleResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }
        // Nothing is opened on failure; the toast carries the request's error text.
        if (!settleResult.checkResponse()) {
            ToastManager.getInstance(host.host.getActivity()).showText(settleResult.getErrorMsg());
            return;
        }

        Intent intent2 = new Intent(host.host.getActivity(), SettleH5Activity.class);
        intent2.putExtra("sourcePageId", 1010);
        String temp = host.productModel.product.shop_id;
        // Null, empty and "0" all become "0", so the extra is always a non-null string. Example:
        // "" gives "0", while "5021" stays "5021".
        if (temp != null && !"".equals(temp) && !"0".equals(temp)) {
            intent2.putExtra("shop_id", temp);
        } else {
            intent2.putExtra("shop_id", "0");
        }
        PageNavigator.startActivityWithSource(host.host.getActivity(), intent2);
    }
}
