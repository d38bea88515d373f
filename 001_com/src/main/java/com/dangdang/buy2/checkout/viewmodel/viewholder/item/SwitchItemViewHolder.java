/*
 * Builds a checkout row with a title, two alert texts, a cannot-use label, an explain button and a
 * switch, exposing those views as public fields so callers can fill and wire them directly.
 * createView must run first, because setTitle, setValue, setVisibility and setOnClickListener
 * write into the cached views without null checks. bindData, setSubtitle, showLinesTop and
 * setTextColor are empty, so this row has no top divider handling and sets no switch listener of
 * its own.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.suke.widget.SwitchButton;

public final class SwitchItemViewHolder implements CheckoutItemView {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The row root is private; its visibility and click listener are changed only through
	 * setVisibility and setOnClickListener.
	 */
	private View view;
	public TextView titleView;
	public TextView alertView;
	public TextView alertTwoView;
	public TextView cannotUseView;
	public EasyTextView explainButton;
	public SwitchButton switchButton;

	@Override
	public void bindData(Object model, Object adapter, int position) {
		
	}

	@Override
	public View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
		// The call is first offered to PatchProxy with changeQuickRedirect; when the result
		// reports isSupported, the returned view is used and the inflation below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { parent,new Byte(attachToRoot?(byte)1:(byte)0) }, this, changeQuickRedirect, false, 9200, new Class[] { ViewGroup.class,Boolean.TYPE }, View.class);
		if (result.isSupported) {
		     return (View) result.result;
		}

		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_widget_switch_item, parent, attachToRoot);
		titleView = view.findViewById(R.id.widget_name);
		alertView = view.findViewById(R.id.left_alert);
		alertTwoView = view.findViewById(R.id.left_alert_two);
		switchButton = view.findViewById(R.id.switch_button);
		explainButton = view.findViewById(R.id.explain_button);
		cannotUseView = view.findViewById(R.id.tv_cannot_use);
		return view;
	}

	@Override
	public void setTitle(CharSequence title) {
		if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 9201, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		titleView.setText(title);
	}

	@Override
	public void setSubtitle(String subtitle) {
		
	}

	@Override
	public void setValue(CharSequence value) {
		if (PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 9202, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		// The value goes only to the first alert text; alertTwoView and cannotUseView can be
		// reached only through their public fields.
		alertView.setText(value);
	}

	@Override
	public void setVisibility(int visibility) {
		if (PatchProxy.proxy(new Object[] { visibility }, this, changeQuickRedirect, false, 9203, new Class[] { int.class }, void.class).isSupported) {
			return;
		}
		view.setVisibility(visibility);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 9204, new Class[] { View.OnClickListener.class }, void.class).isSupported) {
			return;
		}
		view.setOnClickListener(listener);
	}

	@Override
	public void showLinesTop() {
		
	}

	@Override
	public void setTextColor(String color) {
		
	}
}
