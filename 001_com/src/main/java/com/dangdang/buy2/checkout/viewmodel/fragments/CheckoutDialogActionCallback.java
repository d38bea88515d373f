/*
 * Handles the buttons of a confirmation dialog shown before an order is placed. Action 5 submits
 * the order and then logs the choice; action 1 only logs it; any other action is ignored. Each log
 * entry is built as label#actionType=N#dialog=name and handed to CheckoutFragment.logDialogAction.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutDialogActionCallback implements CouponContract.ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutDialogActionCallback(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    public final void onResult(@Nullable Object obj, int actionType) {
        // obj is cast to String before the patch check, so a non-String result throws here.
        if (PatchProxy.proxy(new Object[]{(String)obj, new Integer(actionType)}, this, patchRedirect, false, 10457, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if(actionType == 5){
            // The presenter is used without a null check. For action 5 the logged text becomes
            // "同意下单#actionType=5#dialog=定金不退弹框".
            fragment.presenter.submitOrder();
            StringBuilder sb = new StringBuilder();
            sb.append("同意下单#actionType=");
            sb.append(actionType);
            sb.append("#dialog=");
            sb.append("定金不退弹框");
            CheckoutFragment.logDialogAction(fragment, sb.toString());
        }else if(actionType == 1){
            StringBuilder sb = new StringBuilder();
            sb.append("我再想想#actionType=");
            sb.append(actionType);
            sb.append("#dialog=");
            sb.append("定金不退弹框");
            CheckoutFragment.logDialogAction(fragment, sb.toString());
        }
    }
}
