/*
 * A ViewPager subclass that adds no behaviour. Its constructor only stores the Context, and the id
 * list, dirty flag and index start empty, false and 0.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Viewpager组件
 * Viewpager Component
 */
public class DDViewPager extends ViewPager
{

	private ArrayList<Integer> itemIds = new ArrayList<Integer>();

	private Context context;
	
	private boolean dirty = false;

	private int currentIndex = 0;

	public DDViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
}
