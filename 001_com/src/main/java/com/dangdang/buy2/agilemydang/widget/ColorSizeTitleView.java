/*
 * Extends the bold title with a colour and size change. Each of the overridden a and b calls the
 * superclass method, then sets a text colour from an inherited field and a text size held by this
 * class. The sizes start at 0 and are set only by setSelectedTextSize (17) and setNormalTextSize
 * (14), so both setters need to be called before a or b runs.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeTitleView extends BoldTitleView {
    private Context context;
    private int selectedTextSize;
    private int normalTextSize;
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public ColorSizeTitleView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void a(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 6717, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.a(index, totalCount);
            setTextColor(this.c);
            // setTextSize(float) reads the value in sp, so this becomes 17 sp once
            // setSelectedTextSize has run, and 0 before that.
            setTextSize((float) this.selectedTextSize);
        }
    }

    @Override
    public final void b(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 6718, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.b(index, totalCount);
            setTextColor(this.d);
            // Likewise 14 sp after setNormalTextSize, and 0 if it was never called.
            setTextSize((float) this.normalTextSize);
        }
    }

    public final void setSelectedTextSize() {
        this.selectedTextSize = 17;
    }

    public final void setNormalTextSize() {
        this.normalTextSize = 14;
    }
}
