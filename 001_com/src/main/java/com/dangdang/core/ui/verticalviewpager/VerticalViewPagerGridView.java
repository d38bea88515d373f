/*
 * GridView subclass that only forwards the two attribute-set constructors to GridView and adds no
 * behavior of its own, so it acts exactly like a GridView.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class VerticalViewPagerGridView extends GridView {

	public VerticalViewPagerGridView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public VerticalViewPagerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}




}
