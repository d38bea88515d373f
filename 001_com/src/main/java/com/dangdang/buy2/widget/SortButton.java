/*
 * A sort button built in code: a text label with an arrow image placed beside it. The constructor
 * creates both children unless a patch takes over the call. The setters only forward color, text,
 * size and arrow image to those children. SortGroup creates one button per option and drives it
 * through these setters.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SortButton extends RelativeLayout {
    public static ChangeQuickRedirect changeRedirect;
    private TextView labelView;
    private ImageView arrowView;

    public SortButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public SortButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SortButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25976, new Class[0], Void.TYPE).isSupported) {
            LayoutParams layoutParams2 = new LayoutParams(-2, -1);
            this.labelView = new TextView(getContext());
            // The fixed id lets the arrow's layout rule below refer to the label. It is assigned
            // before either view is added.
            this.labelView.setId(715827882);
            this.labelView.setGravity(Gravity.CENTER);
            // A 2dp right margin leaves a small gap between the label and the arrow.
            layoutParams2.setMargins(0, 0, DensityUtils.dipToPx(getContext(), 2.0f), 0);
            layoutParams2.addRule(13, -1);
            addView(this.labelView, layoutParams2);
            LayoutParams layoutParams3 = new LayoutParams(-2, -1);
            this.arrowView = new ImageView(getContext());
            // The arrow image is centered without scaling.
            this.arrowView.setScaleType(ImageView.ScaleType.CENTER);
            // Anchors the arrow to the label by its id, so the arrow's placement follows the
            // label.
            layoutParams3.addRule(1, 715827882);
            addView(this.arrowView, layoutParams3);
        }
    }

    public final void setLabelColor(int color) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeRedirect, false, 25977, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.labelView.setTextColor(color);
        }
    }

    public final void setLabelText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeRedirect, false, 25978, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.labelView.setText(text);
        }
    }

    public final void setLabelSize(float size) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(size)}, this, changeRedirect, false, 25979, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // The size is applied in dp units, so 13 means 13dp whatever the user's font scale is.
            this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public final void setArrowResource(int arrowResId) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(arrowResId)}, this, changeRedirect, false, 25980, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.arrowView.setImageResource(arrowResId);
        }
    }
}
