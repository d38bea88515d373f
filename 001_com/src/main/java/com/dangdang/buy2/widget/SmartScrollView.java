/*
 * A ScrollView whose only change is routing onScrollChanged through the Robust patch proxy. It has
 * no single-argument constructor, so it is built with an AttributeSet, as layout inflation does.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmartScrollView extends ScrollView {
    public static ChangeQuickRedirect changeRedirect;

    public SmartScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SmartScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A supported patch replaces the base class scroll handling. Otherwise the call passes
        // straight through.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, this, changeRedirect, false, 25974, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
