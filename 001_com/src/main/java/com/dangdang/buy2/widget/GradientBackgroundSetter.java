/*
 * Sets the gradient_bg_grey drawable as a view's background, replacing any earlier one; the setter
 * holds no state, so one instance can serve any number of views.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradientBackgroundSetter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void setGradientBackground(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20842, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setBackgroundResource(R.drawable.gradient_bg_grey);
    }
}
