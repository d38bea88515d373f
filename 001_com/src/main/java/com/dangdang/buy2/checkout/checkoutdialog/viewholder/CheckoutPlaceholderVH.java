/*
 * Empty view holder for placeholder rows: bind ignores its data, so the view shows only what its
 * layout has.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;

public class CheckoutPlaceholderVH<T> extends NormalVH<T> {
    @Override
    public final void bind(T data) {
    }

    public CheckoutPlaceholderVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
