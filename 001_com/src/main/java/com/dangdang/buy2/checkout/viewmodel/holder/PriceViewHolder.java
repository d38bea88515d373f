/*
 * Passive view holder for three text views: a label, a value and an extra text.
 */
package com.dangdang.buy2.checkout.viewmodel.holder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

public final class PriceViewHolder {
    public static ChangeQuickRedirect changeRedirect;
    public TextView labelText;
    public TextView valueText;
    public TextView extraText;
}
