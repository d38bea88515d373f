/*
 * Holds the same three row views as CheckoutItemHolder as a separate type, with no logic; callers
 * set and read the public fields.
 */
package com.dangdang.buy2.checkout.viewmodel.holder;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;

public final class CheckoutItemHolderB {
    public static ChangeQuickRedirect changeRedirect;
    public EasyTextView titleText;
    public TextView subtitleText;
    public View container;
}
