/*
 * Selectable chip used in the filter header that keeps a check icon's visibility in step with a
 * check box's checked state. It inflates a layout holding the box and the icon. The box is made
 * non-clickable, so taps land on this view, where click listeners read isChecked and call
 * setChecked. The label shown is the box's own text.
 */
package com.dangdang.buy2.giantmall;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FilterHeadItemView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    CheckBox checkBox;

    ImageView checkedIcon;

    public FilterHeadItemView(Context context) {
        super(context);
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11380, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Inflated with no parent and then added by hand, so the inflated layout becomes this
            // view's only child.
            View view = inflate(context, R.layout.filter_head_item, null);
            this.checkBox = (CheckBox) view.findViewById(R.id.cb_filter_head_item);
            this.checkedIcon = (ImageView) view.findViewById(R.id.iv_checked);
            // Keeps the box from toggling itself on tap, so only setChecked changes its state and
            // the icon stays matched to it.
            this.checkBox.setClickable(false);
            addView(view);
        }
    }

    public final void setChecked(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11381, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.checkBox.setChecked(z);
            // The icon is VISIBLE when checked and GONE, taking no space, when not.
            if (z) {
                this.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                this.checkedIcon.setVisibility(View.GONE);
            }
        }
    }

    public final boolean isChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11382, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // State is read straight from the check box; no separate field holds it.
        return this.checkBox.isChecked();
    }

    public final void setText(CharSequence charSequence) {
        if (!PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 11383, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            this.checkBox.setText(charSequence);
        }
    }
}
