/*
 * Inflates a fixed footer layout into the given root when constructed and keeps no view
 * references, so onUIRecover has nothing to release.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.buy2.widget.R;

/**
 * lottie下拉刷新Fooder
 */
public final class LottieCommonFooterView implements FooterView {

	public LottieCommonFooterView(Context context, ViewGroup root) {
		LayoutInflater.from(context).inflate(R.layout.lottie_common_footer_view, root);
	}

	@Override
	public void onUIRecover() {

	}
}
