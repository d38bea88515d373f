/*
 * Holder with no views or binding of its own; the base bind only stores the value and its
 * position.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class OneYuanViewVH extends BaseOneYuanVH {

    public OneYuanViewVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
