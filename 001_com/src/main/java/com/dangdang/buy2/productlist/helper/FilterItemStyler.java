/*
 * Switches a filter TextView between two looks: selected, with red #e53e30 text and the
 * selected-item drawable, or unselected, with grey #969696 text and the normal drawable.
 */
package com.dangdang.buy2.productlist.helper;

import android.graphics.Color;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterItemStyler {
    public static ChangeQuickRedirect patchRedirect;

    public static void applySelectedStyle(TextView textView, boolean selected) {
        if (PatchProxy.proxy(new Object[]{textView, new Byte(selected ? (byte) 1 : 0)}, null, patchRedirect, true, 21359, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selected) {
            // setSelected also drives any state-list drawables or colors the view uses, so it is
            // set together with the explicit color and background.
            textView.setSelected(true);
            textView.setTextColor(Color.parseColor("#e53e30"));
            textView.setBackgroundResource(R.drawable.shape_quick_item_selected);
        } else {
            textView.setSelected(false);
            textView.setTextColor(Color.parseColor("#969696"));
            textView.setBackgroundResource(R.drawable.shape_filter_item_normal);
        }
    }
}
