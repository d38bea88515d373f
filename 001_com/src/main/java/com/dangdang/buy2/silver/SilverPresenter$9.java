/*
 * Pull-to-refresh header that keeps the base header styling and then recolours it. The label text
 * turns white, the arrow image is hidden, and the spinner gets its own loading drawable. Both the
 * text and the spinner are pushed down by 50 pixels of top padding. It keeps the SilverPresenter
 * it was built with, but this method does not use it.
 */
package com.dangdang.buy2.silver;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverPresenter$9 extends DDDefaultPtrHeader {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SilverPresenter presenter;

	SilverPresenter$9(SilverPresenter presenter, Context context) {
		super(context);
		this.presenter = presenter;
	}

	@Override
	public final void styleHeaderViews(TextView textVView, ImageView imageView, View progressView) {
		// When an installed Robust patch reports that it handled the call, the patch replaces the
		// whole body and the base styling below is skipped.
		if (PatchProxy
				.proxy(new Object[]{textVView, imageView, progressView}, this, changeQuickRedirect, false, 23823,
						new Class[]{TextView.class, ImageView.class, View.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base styling runs first so that the overrides below win over its text colour, image
		// and padding.
		super.styleHeaderViews(textVView, imageView, progressView);
		textVView.setTextColor(Color.parseColor("#FFFFFF"));
		textVView.setPadding(0, 50, 0, 0);
		imageView.setVisibility(View.GONE);
		// The cast expects the header's progress view to be a ProgressBar and throws
		// ClassCastException otherwise.
		ProgressBar bar = (ProgressBar) progressView;
		bar.setPadding(0, 50, 0, 0);
		bar.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.rich_dis_loading_drawable));
	}
}
