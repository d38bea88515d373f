/*
 * A plain LinearLayout subclass with only the XML inflation constructor; it adds no layout, state
 * or behaviour.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConciseCategoryImageTypeView extends LinearLayout
{
	public ConciseCategoryImageTypeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
