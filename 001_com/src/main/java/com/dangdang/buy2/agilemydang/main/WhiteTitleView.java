/*
 * Styles text cells from the base factory for the main fragment. It keeps the base decoration and
 * then sets the text color to -1, which as an Android ARGB color int is opaque white.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.widget.TextView;

import com.dangdang.buy2.legend.presenter.TextCellFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WhiteTitleView extends TextCellFactory {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDFragment fragment;

    WhiteTitleView(AgileMYDDFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void decorate(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7508, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base decoration runs first, so the white set afterwards takes effect over any color
        // the base applied.
        super.decorate(view);
        view.setTextColor(-1);
    }
}
