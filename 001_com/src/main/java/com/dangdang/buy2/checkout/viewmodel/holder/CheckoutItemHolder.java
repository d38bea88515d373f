/*
 * Passive view holder for a checkout row: a styled title, a subtitle and a container. It has no
 * logic; callers set and read the public fields.
 */
package com.dangdang.buy2.checkout.viewmodel.holder;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;

public final class CheckoutItemHolder {
    public static ChangeQuickRedirect changeRedirect;
    public EasyTextView titleText;
    public TextView subtitleText;
    public View container;
}
