/*
 * Passive view holder for a label, a styled value text and an icon, with no container field and no
 * logic.
 */
package com.dangdang.buy2.checkout.viewmodel.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;

public final class ImageTextHolder {
    public static ChangeQuickRedirect changeRedirect;
    public TextView labelText;
    public EasyTextView valueText;
    public ImageView iconView;
}
