/*
 * Pager tab title that shows its text in bold while selected and in normal weight otherwise,
 * switching the typeface only after the base class has run its own selection handling.
 */
package com.dangdang.buy2.secondkill.view;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BoldTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {
    public static ChangeQuickRedirect patchRedirect;

    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        // When an installed patch is routed through the redirect field and reports the call as
        // handled, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 19042, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // Style 1 is Typeface.BOLD, applied after super so the base selection styling runs first.
        setTypeface(Typeface.defaultFromStyle(1));
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 19043, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        // Style 0 is Typeface.NORMAL, undoing the bold set in onSelected.
        setTypeface(Typeface.defaultFromStyle(0));
    }
}
