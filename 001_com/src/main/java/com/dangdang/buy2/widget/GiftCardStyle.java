package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Background styles of a gift card row. The default is the grey card that a card with no matching
 * scope keeps; GiftCardAdapter then sets the red (all categories), yellow (books) or white
 * (not activated) background in its place.
 */
public class GiftCardStyle {
    public static ChangeQuickRedirect patchRedirect;

    public final void applyDefaultStyle(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 24779, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setBackgroundResource(R.drawable.gradient_bg_grey);
    }
}
