/*
 * Builds and updates the checkout row that shows a gift line. createView inflates the layout and
 * caches its text views and top divider, and the setters then write into those cached views.
 * showLinesTop can run before or after createView, because createView reads the flag it sets and
 * the divider is also shown at once if it already exists. bindData, setSubtitle and setTextColor
 * do nothing here. setVisibility and setOnClickListener use presentView directly, so they need
 * createView to have run first.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GivePresentViewHolder implements CheckoutItemView {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View presentView;
	private TextView presentTextView;
	private TextView presentCountView;
	private View linesTopView;
	/**
	 * Holds a showLinesTop request made before createView so it can be applied when the view is
	 * inflated; nothing here sets it back to false.
	 */
	private boolean showLinesTop = false ;

	@Override
	public void bindData(Object model, Object adapter, int position) {
	}

	@Override
	public View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
		// The call is first offered to PatchProxy with changeQuickRedirect; when the result
		// reports isSupported, the returned view is used and the inflation below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { parent,new Byte(attachToRoot?(byte)1:(byte)0) }, this, changeQuickRedirect, false, 9167, new Class[] { ViewGroup.class,Boolean.TYPE }, View.class);
		if (result.isSupported) {
		     return (View) result.result;
		}

		presentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_present_widget_layout, parent, attachToRoot);
		presentTextView = presentView.findViewById(R.id.give_as_present_text_view);
		presentCountView = presentView.findViewById(R.id.give_as_present_count);
		linesTopView = presentView.findViewById(R.id.lines_top);
		// The divider is GONE unless showLinesTop was called before inflation.
		if (showLinesTop) {
			linesTopView.setVisibility(View.VISIBLE);
		} else {
			linesTopView.setVisibility(View.GONE);
		}
		return presentView;
	}

	@Override
	public void setTitle(CharSequence title) {
		if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 9168, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		// A null title, or a call made before createView, leaves the current text unchanged
		// instead of throwing.
		if (title == null) {
			return;
		}
		if (presentTextView == null){
			return;
		}
		// The title is shown after a fixed label and two spaces, so title X is displayed as the
		// label, two spaces, then X.
		String content = "赠品" + "  " + title ;
		presentTextView.setText(content);
	}

	@Override
	public void setSubtitle(String subtitle) {
		
	}

	@Override
	public void setValue(CharSequence value) {
		if (PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 9169, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		if (presentCountView == null){
			return;
		}
		presentCountView.setText(value);
	}

	@Override
	public void setVisibility(int visibility) {
		if (PatchProxy.proxy(new Object[] { visibility }, this, changeQuickRedirect, false, 9170, new Class[] { int.class }, void.class).isSupported) {
			return;
		}
		presentView.setVisibility(visibility);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 9171, new Class[] { View.OnClickListener.class }, void.class).isSupported) {
			return;
		}
		presentView.setOnClickListener(listener);
	}

	@Override
	public void setTextColor(String color) {
		
	}

	@Override
	public void showLinesTop() {
		if (PatchProxy.proxy(new Object[] { new Byte((byte)1) }, this, changeQuickRedirect, false, 9173, new Class[] { Boolean.TYPE }, void.class).isSupported) {
			return;
		}
		// The flag is set before the null check so that a call made before createView still takes
		// effect once the view is inflated.
		showLinesTop = true;
		if (linesTopView == null){
			return;
		}
		linesTopView.setVisibility(View.VISIBLE);
	}
}
