/*
 * Two-column grid layout manager with vertical scrolling turned off, so its RecyclerView never
 * scrolls vertically itself.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager
{

	NoScrollGridLayoutManager(ShopMemberFragment fragment, Context context)
	{
		super(context, 2);
	}

	@Override
	public boolean canScrollVertically()
	{
		return false;
	}
}
