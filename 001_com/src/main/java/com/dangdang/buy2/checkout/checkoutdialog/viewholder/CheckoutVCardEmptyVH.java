/*
 * Binds the empty-state row of the card list, which always shows one fixed message saying the
 * account holds no such cards.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutVCardEmptyVH extends NormalVH {

    public static ChangeQuickRedirect redirect;

    private TextView emptyTitleView;

    public CheckoutVCardEmptyVH(Context context, @NonNull View parentView) {
        super(context, parentView);
        emptyTitleView = (TextView) parentView.findViewById(R.id.empty_title_tv);
    }

    @Override
    public final void bind(Object data) {
        // The data is cast only to pass it to PatchProxy; nothing bound depends on it, and an
        // object of another type makes the cast throw ClassCastException.
        if (PatchProxy.proxy(new Object[]{(CheckoutVCardModel)data}, this, redirect, false, 9984, new Class[]{CheckoutVCardModel.class}, Void.TYPE).isSupported) {
            return;
        }
        emptyTitleView.setText("您账户中暂无星购V卡");
    }
}
