/*
 * Holds the context, button list and result callback that the popup presenters need. The
 * CouponView setters store them, and subclasses read them through the final getters. show does
 * nothing here; ButtonsPopupPresenter and ToastPresenter override it and read these fields, so
 * they should be set before show is called.
 */
package com.dangdang.buy2.checkout.popup;

import android.content.Context;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;

import java.util.List;

public class BasePopupPresenter implements CouponContract.CouponView {
    private Context context;
    private CouponContract.ResultCallback2<String> callback;
    private List<CheckoutBaseModel.PopupEntity.ButtonsEntity> buttons;

    public final Context getContext() {
        return this.context;
    }

    public final CouponContract.ResultCallback2<String> getCallback() {
        return this.callback;
    }

    public final List<CheckoutBaseModel.PopupEntity.ButtonsEntity> getButtons() {
        return this.buttons;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void setButtons(List<CheckoutBaseModel.PopupEntity.ButtonsEntity> buttons) {
        this.buttons = buttons;
    }

    @Override
    public final void setCallback(CouponContract.ResultCallback2<String> callback) {
        this.callback = callback;
    }


    /**
     * Empty default, so a plain BasePopupPresenter shows nothing and never calls its callback.
     */
    @Override
    public void show(String title, String content) {

    }
}
