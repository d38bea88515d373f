/*
 * A LinearLayout that answers vertical scroll queries from a public flag instead of from its
 * content or scroll position.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicMenuLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by callers. While true, the layout reports that it can scroll vertically.
     */
    public boolean shown;

    public MagicMenuLinearLayout(Context context) {
        super(context);
    }

    public MagicMenuLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicMenuLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{direction}, this, patchRedirect, false, 16574, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("xxxxxxxxx", "isShow" + this.shown);
        // direction is ignored, so up and down get the same answer.
        return this.shown;
    }
}
