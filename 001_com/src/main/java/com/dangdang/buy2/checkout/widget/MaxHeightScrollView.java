/*
 * ScrollView whose height never goes beyond 220dp, whatever height its parent offers.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHeightScrollView extends ScrollView {
    private Context context;
    public static ChangeQuickRedirect patchRedirect;

    public MaxHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 10665, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // caps the height at 220dp
            try {
                // The parent's height spec is dropped entirely in favour of AT_MOST
                // (Integer.MIN_VALUE). For example, at density 2 the cap is 440px, so 300px of
                // content measures 300px and 600px measures 440px.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(StringUtils.dpToPx(this.context, 220), Integer.MIN_VALUE);
            } catch (Exception e) {
                // If the conversion throws, the parent's spec is kept and measuring still goes
                // ahead below.
                e.printStackTrace();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
