/*
 * A CheckedTextView whose click flips its checked state before the usual click handling, so click
 * listeners see the new state.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class ClickableCheckedTextView extends CheckedTextView {

	public ClickableCheckedTextView(Context context) {
		super(context);
	}
	
	public ClickableCheckedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ClickableCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean performClick() {
		// Every performClick call, including one made from code, toggles the state once.
		toggle();
		return super.performClick();
	}
}
