/*
 * RecyclerView that can cap its height using the maxHeight XML attribute. The XML constructors
 * read the attribute once, and onMeasure turns it into an upper bound on the height spec.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHeightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Zero means no cap. The single-argument constructor never reads attributes, so views built in
     * code keep the value 0.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 10663, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            // getLayoutDimension keeps the previous value when the attribute is absent. It returns
            // negative values for match_parent or wrap_content, which onMeasure treats as no cap.
            this.maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, this.maxHeight);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, 10664, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the parent's height spec is replaced by
            // "at most maxHeight". For example, with maxHeight at 300px, 500px of content measures
            // 300px and 120px of content measures 120px.
            super.onMeasure(widthSpec, this.maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE) : heightSpec);
        }
    }
}
