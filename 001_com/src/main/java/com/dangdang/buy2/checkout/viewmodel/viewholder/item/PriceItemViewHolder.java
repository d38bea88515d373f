/*
 * Base price row for the checkout list. createView inflates the title, explain button, price text
 * and top divider into public fields, which subclasses such as HighlightPriceViewHolder and other
 * callers can reach directly. The setters write title, price text, visibility, click listener and
 * price color into those views, so each needs createView to have run first. showLinesTop can run
 * at any time, because createView reads its flag and the divider is shown immediately if it
 * already exists. Every interface method except createView is final.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PriceItemViewHolder implements CheckoutItemView {
	public static ChangeQuickRedirect changeQuickRedirect;
	public View view;

	public TextView titleView;
	public EasyTextView priceView;
	public EasyTextView explainButton;
	private View linesTopView;
	/**
	 * Records a showLinesTop request so that createView can apply it; otherwise the divider is
	 * GONE.
	 */
	private boolean showLinesTop = false ;

	@Override
	public View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
		// The call is first offered to PatchProxy with changeQuickRedirect; when the result
		// reports isSupported, the returned view is used and the inflation below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { parent,new Byte(attachToRoot?(byte)1:(byte)0) }, this, changeQuickRedirect, false, 9174, new Class[] { ViewGroup.class,Boolean.TYPE }, View.class);
		if (result.isSupported) {
		     return (View) result.result;
		}

		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_widget_price_item, parent, false);
		titleView = (TextView) view.findViewById(R.id.title_name);
		explainButton = (EasyTextView) view.findViewById(R.id.explain_button);
		priceView = (EasyTextView) view.findViewById(R.id.price);
		linesTopView = view.findViewById(R.id.lines_top);
		if (showLinesTop) {
			linesTopView.setVisibility(View.VISIBLE);
		} else {
			linesTopView.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public final void setTitle(CharSequence title) {
		if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 9175, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		titleView.setText(title);
	}

	@Override
	public final void setSubtitle(String subtitle) {
		
	}

	@Override
	public final void setValue(CharSequence value) {
		if (PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 9176, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		priceView.setText(value);
	}

	@Override
	public final void setVisibility(int visibility) {
		if (PatchProxy.proxy(new Object[] { visibility }, this, changeQuickRedirect, false, 9177, new Class[] { int.class }, void.class).isSupported) {
			return;
		}
		view.setVisibility(visibility);
	}

	@Override
	public final void setOnClickListener(View.OnClickListener listener) {
		if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 9178, new Class[] { View.OnClickListener.class }, void.class).isSupported) {
			return;
		}
		view.setOnClickListener(listener);
	}

	@Override
	public final void bindData(Object model, Object adapter, int position) {
	}

	@Override
	public final void showLinesTop() {
		if (PatchProxy.proxy(new Object[] { new Byte((byte)1) }, this, changeQuickRedirect, false, 9182, new Class[] { Boolean.TYPE }, void.class).isSupported) {
			return;
		}
		// The flag is set before the null check so that an early call survives until inflation.
		showLinesTop = true;
		if (linesTopView == null){
			return;
		}
		linesTopView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void setTextColor(String color) {
		if (PatchProxy.proxy(new Object[] { color }, this, changeQuickRedirect, false, 9183, new Class[] { String.class }, void.class).isSupported) {
			return;
		}
		// A null or empty color is ignored and the current color is kept. Any other value goes to
		// Color.parseColor, which accepts forms such as #RRGGBB and #AARRGGBB and throws
		// IllegalArgumentException for text it cannot parse.
		if (priceView != null && !TextUtils.isEmpty(color)) {
			priceView.setTextColor(Color.parseColor(StringUtils.nullToEmpty(color)));
		}
	}
}
