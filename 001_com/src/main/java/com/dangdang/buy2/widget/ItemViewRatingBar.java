/*
 * Wraps a small rating-bar layout in a RelativeLayout. The constructor inflates the layout without
 * a parent, keeps its RatingBar and adds the inflated view as a child; nothing in this class
 * changes the rating after that.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 小号评分条
 *
 */
public class ItemViewRatingBar extends RelativeLayout {
	private Context context;
	private RatingBar ratingBar;
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Only the XML constructors exist, and both end in the three-argument one.
	 */
	public ItemViewRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemViewRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// When the patch proxy takes over, nothing is inflated and ratingBar stays null.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25517, new Class[0], Void.TYPE).isSupported) {
			View view = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.item_view_rating_bar_small, null);
			ratingBar = (RatingBar) view.findViewById(com.dangdang.buy2.R.id.rating_bar_small);
			addView(view);
		}
	}
}
