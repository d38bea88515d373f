/*
 * A NestedScrollView whose height is capped at a size read from the maxHeight layout attribute.
 * onMeasure replaces the parent's height spec with an AT_MOST spec at that cap whenever the parent
 * allows more or sets no limit; below the cap it behaves like a plain NestedScrollView.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHeightNestedScrollView extends NestedScrollView {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * A value of 0 or less turns the cap off; it stays -1 if the constructor returns early through
     * PatchProxy.
     */
    private int maxHeight = -1;
    
    public MaxHeightNestedScrollView(@NonNull Context context) {
        this(context, null, 0);
    }
    
    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 1660, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView, defStyleAttr, 0);
        // With the attribute missing, the value is 0, so no cap applies.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);
        typedArray.recycle();
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1661, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            int heightSpec;
            
            // A parent spec that is unbounded or larger than maxHeight is replaced. With maxHeight 300, the view measures
            // with AT_MOST 300 even if the parent offered EXACTLY 500; a parent limit of 200 is kept.
            if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = heightMeasureSpec;
            }
            
            super.onMeasure(widthMeasureSpec, heightSpec);
        }
    }
}
