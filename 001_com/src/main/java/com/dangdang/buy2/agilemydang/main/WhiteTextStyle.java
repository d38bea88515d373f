/*
 * Styles text views the way the default factory does, then sets their text color to white.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.widget.TextView;

import com.dangdang.buy2.legend.presenter.DefaultTextViewFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WhiteTextStyle extends DefaultTextViewFactory {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	WhiteTextStyle(AgileMYDDFragment agileMYDDFragment, Context context) {
		super(context);
		this.fragment = agileMYDDFragment;
	}

	@Override
	public final void styleView(TextView textView) {
		if (PatchProxy.proxy(new Object[]{textView}, this, changeRedirect, false, 6399, new Class[]{TextView.class}, Void.TYPE).isSupported) {
			return;
		}
		super.styleView(textView);
		// -1 is the ARGB int 0xFFFFFFFF, opaque white; set after super.styleView, it overrides any
		// color the default styling applied.
		textView.setTextColor(-1);
	}
}
