/*
 * A spacer view whose height equals the status bar height in immersive mode and zero otherwise,
 * while its width follows the normal measure spec. The is_immersive XML attribute sets the mode
 * and defaults to true. Below Lollipop the view is never immersive. The height is read once in the
 * constructor.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.core.lib.R;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusBarHeightView extends View {
    public static ChangeQuickRedirect changeRedirect;
    private int statusBarHeight;
    private boolean immersive = true;

    public StatusBarHeightView(Context context) {
        this(context, (AttributeSet) null);
    }

    public StatusBarHeightView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StatusBarHeightView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.StatusBarHeightView);
            this.immersive = obtainStyledAttributes.getBoolean(R.styleable.StatusBarHeightView_is_immersive, true);
            obtainStyledAttributes.recycle();
        }
        // This overrides the attribute, so before API 21 the view always measures to zero height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.immersive = false;
        }
        this.statusBarHeight = StatusBarUtils2.getStatusBarHeight(getContext());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeRedirect, false, 25998, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // super.onMeasure runs first, then its height is overwritten regardless of
            // heightMeasureSpec. Example: immersive with a 72px status bar measures to 72 even
            // inside an exact 200px spec.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), this.immersive ? this.statusBarHeight : 0);
        }
    }
}
