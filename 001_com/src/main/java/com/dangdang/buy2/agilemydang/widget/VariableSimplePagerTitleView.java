/*
 * Pager title that adds per-state text color and size on top of its parent's bold/normal switch.
 * The sizes start at 0 and become 17 and 14 only after setSelectedTextSize and setNormalTextSize
 * are called, so both calls must come before the first selection change for the sizes to apply.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VariableSimplePagerTitleView extends SimpleBoldPagerTitleView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int selectedTextSize; // 选中时字体大小
    private int normalTextSize; // 非选中时字体大小
    private Context context;

    public VariableSimplePagerTitleView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 7848, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // mSelectedColor and mNormalColor are inherited from SimplePagerTitleView.
        setTextColor(mSelectedColor);
        // The int goes to TextView.setTextSize(float), which reads it as sp.
        this.setTextSize(selectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 7849, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        setTextColor(mNormalColor);
        this.setTextSize(normalTextSize);
    }

    /**
     * 字体大小变化在这里设置
     */
    public final void setSelectedTextSize() {
        // Sets a fixed 17; the size applies from the next onSelected call.
        selectedTextSize = 17;
    }

    /**
     * 字体大小变化在这里设置
     */
    public final void setNormalTextSize() {
        normalTextSize = 14;
    }
}
