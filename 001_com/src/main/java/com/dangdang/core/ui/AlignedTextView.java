/*
 * Vertical LinearLayout whose item spacing, indent, label width and text style come from styled
 * attributes, with density-scaled defaults when an attribute is absent. The constructor resolves
 * those values first, then gives the view its own MATCH_PARENT by WRAP_CONTENT layout params with
 * a bottom margin equal to the item spacing. dipToPixels supplies every default size.
 */
package com.dangdang.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AlignedTextView extends LinearLayout {

    /**
     * Static hook read by each PatchProxy.proxy call in this class; when a call reports
     * isSupported, the guarded code is skipped or the hook's result is returned instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    private int minLabelWidth;
    private int itemSpacing;
    private int indent;
    private int textSize;
    private int textColor;
    private LinearLayout.LayoutParams layoutParams;

    public AlignedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        minLabelWidth = dipToPixels(40);
        itemSpacing = dipToPixels(5);
        indent = dipToPixels(0);
        textSize = dipToPixels(14);
        textColor = Color.BLACK;
        // With no attributes the dp defaults stand; each lookup below falls back to the value
        // computed just above it.
        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.AlignedTextView);
            minLabelWidth = a.getDimensionPixelSize(WidgetResources.Styleable.AlignedTextView_minLabelWidth, minLabelWidth);
            itemSpacing = a.getDimensionPixelSize(WidgetResources.Styleable.AlignedTextView_itemSpacing, itemSpacing);
            indent = a.getDimensionPixelSize(WidgetResources.Styleable.AlignedTextView_indent, indent);
            textSize = a.getDimensionPixelSize(WidgetResources.Styleable.AlignedTextView_textSize, textSize);
            textColor = a.getColor(WidgetResources.Styleable.AlignedTextView_textColor, textColor);
            a.recycle();
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24397, new Class[0], Void.TYPE).isSupported) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the bottom margin is then set on this
            // same params object.
            layoutParams = new LayoutParams(-1, -2);
            setLayoutParams(layoutParams);
            setOrientation(LinearLayout.VERTICAL);
            layoutParams.bottomMargin = itemSpacing;
        }
    }


    public AlignedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int dipToPixels(int dipValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(dipValue)}, this, patchRedirect, false, 24401, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (!result.isSupported) {
            // Rounds to nearest by adding 0.5 before truncating: 5dp at density 1.5 gives 7.5 +
            // 0.5 = 8 px, and 40dp at density 2 gives 80 px.
            return (int) ((((float) dipValue) * getContext().getResources().getDisplayMetrics().density) + 0.5f);
        }
        return ((Integer) result.result).intValue();
    }
}
