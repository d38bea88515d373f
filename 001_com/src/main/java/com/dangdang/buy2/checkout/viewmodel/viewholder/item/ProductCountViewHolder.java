/*
 * Builds the checkout row for a product count: a title, add and remove buttons and an editable
 * count field, all exposed as public fields so that other code can wire up their behavior.
 * createView inflates the row, passes the count field to EditorActionBinder and applies any
 * pending divider request. Only setTitle, setVisibility and showLinesTop do anything; setValue,
 * setSubtitle, setOnClickListener, setTextColor and bindData are empty, so setValue does not
 * change the count field.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.checkout.input.EditorActionBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProductCountViewHolder implements CheckoutItemView {
	public static ChangeQuickRedirect changeQuickRedirect;
	public View view;
	public TextView titleView;
	public EasyTextView addCountButton;
	public EasyTextView removeCountButton;
	public EditText countEditText;
	private View linesTopView;
	/**
	 * Pending divider request, read by createView.
	 */
	private boolean showLinesTop = false ;

	@Override
	public void bindData(Object model, Object adapter, int position) {
		
	}

	@Override
	public View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { parent,new Byte(attachToRoot?(byte)1:(byte)0) }, this, changeQuickRedirect, false, 9184, new Class[] { ViewGroup.class,Boolean.TYPE }, View.class);
		if (result.isSupported) {
		     return (View) result.result;
		}

		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_count_item, parent, attachToRoot);

		titleView = view.findViewById(R.id.title);
		removeCountButton = view.findViewById(R.id.remove_count);
		addCountButton = view.findViewById(R.id.add_count);
		countEditText = view.findViewById(R.id.count_text_view);
		// The count field is passed to EditorActionBinder once for each inflation, before the view
		// is returned.
		EditorActionBinder.bindEditorAction(countEditText);

		linesTopView = view.findViewById(R.id.lines_top);
		// The divider is GONE by default and shown only if showLinesTop ran before inflation.
		if (showLinesTop) {
			linesTopView.setVisibility(View.VISIBLE);
		} else {
			linesTopView.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void setTitle(CharSequence title) {
		if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 9185, new Class[] { CharSequence.class }, void.class).isSupported) {
			return;
		}
		titleView.setText(title);
	}

	@Override
	public void setSubtitle(String subtitle) {
		
	}

	@Override
	public void setValue(CharSequence value) {
		
	}

	@Override
	public void setVisibility(int visibility) {
		if (PatchProxy.proxy(new Object[] { visibility }, this, changeQuickRedirect, false, 9186, new Class[] { int.class }, void.class).isSupported) {
			return;
		}
		// Requires createView first, because view is null until then.
		view.setVisibility(visibility);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		
	}

	@Override
	public void showLinesTop() {
		if (PatchProxy.proxy(new Object[] { new Byte((byte)1) }, this, changeQuickRedirect, false, 9187, new Class[] { Boolean.TYPE }, void.class).isSupported) {
			return;
		}
		// The flag is set first and the view is updated only if it exists, so the call works both
		// before and after createView.
		showLinesTop = true;
		if (linesTopView == null){
			return;
		}
		linesTopView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setTextColor(String color) {
		
	}
}
