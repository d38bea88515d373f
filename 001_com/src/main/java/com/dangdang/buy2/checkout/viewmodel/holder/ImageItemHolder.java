/*
 * Passive view holder that pairs a label with an icon inside a container; callers assign and read
 * its public fields.
 */
package com.dangdang.buy2.checkout.viewmodel.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

public final class ImageItemHolder {
    public static ChangeQuickRedirect changeRedirect;
    public TextView labelText;
    public ImageView iconView;
    public View container;
}
