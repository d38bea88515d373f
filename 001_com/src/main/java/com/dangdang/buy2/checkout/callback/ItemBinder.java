/*
 * Narrows BinderCallback to checkout list rows bound with the checkout presenter, adding view
 * creation and a label setter.
 */
package com.dangdang.buy2.checkout.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.buy2.checkout.models.CheckoutListModel;

public interface ItemBinder extends BinderCallback<CheckoutListModel, CheckoutContract.Presenter<CheckoutListModel>> {

    View createView(@NonNull ViewGroup parent, boolean attachToRoot);

    void setLabel(CharSequence label);

}
