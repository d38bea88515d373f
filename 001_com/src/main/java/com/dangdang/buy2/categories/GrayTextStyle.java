/*
 * Text view factory for CategoriesActivity that draws text in gray #a0a0a0 at 15 dp, splitting
 * color and size between the two overridden hooks.
 */
package com.dangdang.buy2.categories;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.dangdang.buy2.legend.presenter.DefaultTextViewFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 灰色字体
 */
public final class GrayTextStyle extends DefaultTextViewFactory {
    public static ChangeQuickRedirect redirector;
    final CategoriesActivity activity;

    GrayTextStyle(CategoriesActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void styleView(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, redirector, false, 7876, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the color is set here; the size is applied in bindView.
        textView.setTextColor(Color.parseColor("#a0a0a0"));
    }

    @Override
    public final void bindView(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, redirector, false, 7877, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The size is in density-independent pixels, so it follows screen density but not the
        // user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
    }
}
