/*
 * Called through callBack by the request layer, and chooses how the gift card holder verifies
 * payment. When the provider reports a pay password as set, it switches the holder to the password
 * tab, hides the captcha input and records the choice. Otherwise it shows a two-button dialog
 * built from the model's popup data, whose result goes to PayPasswordResultListener. The view kept
 * here gives that listener a Context.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.AsyncRequestDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付密码回调
 */
public final class PayPasswordCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Holder.
     */
    final CheckoutDDGiftCardViewHolder holder;
    /**
     * The Pay way provider.
     */
    final AsyncRequestDialog payWayProvider;
    /**
     * The View.
     */
    final View view;


    /**
     * Instantiates a new Pay password callback.
     *
     * @param holder          the holder
     * @param payWayProvider  the pay way provider
     * @param view            the view
     */
    PayPasswordCallback(final CheckoutDDGiftCardViewHolder holder,
                        final AsyncRequestDialog payWayProvider,
                        final View view) {
        this.holder = holder;
        this.payWayProvider = payWayProvider;
        this.view = view;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the exact string "1" counts as a password being set. Any other value, including
        // null, takes the dialog branch.
        if ("1".equals(payWayProvider.getPaymentPassIsset())) {
            // The tab state below changes in a fixed sequence: the password tab is highlighted,
            // the number tab is unhighlighted, and the captcha input is removed from the layout
            // with GONE.
            holder.callback.setPasswordType(0);
            holder.highlightTab(holder.passwordView);
            holder.unhighlightTab(holder.numberView);
            holder.captchaInput.setVisibility(View.GONE);
            if (holder.callback != null) {
                // The selected id comes from the way of the model's pay password entry, and is set
                // only when the holder has a callback.
                holder.callback.setSelectedId(holder.giftCardModel.getWayPaymetPassword().getWay());
            }
            holder.selectedWay = "PAY_PASSWORD";
        } else {
            // Without popup data there is nothing to show, so the method returns and leaves the
            // tabs as they were.
            if (holder.giftCardModel.getWayPaymetPassword().getPopup() == null) {
                return;
            }
            // The dialog result goes to a PayPasswordResultListener that keeps this callback as
            // its parent in order to reach the stored view.
            CheckoutDialogs.showTwoButtonDialog(holder.context,
                    holder.giftCardModel.getWayPaymetPassword().getPopup().getTitle(),
                    holder.giftCardModel.getWayPaymetPassword().getPopup().getContent(),
                    holder.giftCardModel.getWayPaymetPassword().getPopup().getButtons(), new PayPasswordResultListener(this));
        }
    }
}
