/*
 * Builds one tag view per category for the hot-search chart's flow layout, and highlights the tag
 * whose name equals the fragment's categoryName. Every view is inflated fresh, so the highlight
 * always follows the categoryName value held when the layout asks for views.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 分类标签
 *
 */

public final class BangCategoryAdapter extends TagFlowAdapter {
	/**
	 * Static redirect that PatchProxy consults: when a patch marks the call as supported, the
	 * patched result is returned instead of running the method body.
	 */
	public static ChangeQuickRedirect changeRedirect;
	final HotSearchBangFragment fragment;

	BangCategoryAdapter(HotSearchBangFragment fragment, List list) {
		super(list);
		this.fragment = fragment;
	}

	@Override
	public final View getView(CommentFlowLayout parent, int position, Object itemData) {
		BangTabCategory category = (BangTabCategory) itemData;
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, position, category}, this,
				changeRedirect, false, 12885, new Class[]{CommentFlowLayout.class, Integer.TYPE, BangTabCategory.class}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		// A new view is inflated for each position, with no recycling, using the hosting
		// fragment's context.
		View view = View.inflate(fragment.getContext(), R.layout.item_bookbang_category, null);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		tvName.setText(category.name);

		// categoryName must not be null here, since equals is called on it.
		if (fragment.categoryName.equals(category.name)) {
			tvName.setBackgroundResource(R.drawable.bg_bookbang_category_selected);
			tvName.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_select));
			tvName.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			tvName.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
			tvName.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_normal));
			tvName.setTypeface(Typeface.DEFAULT);
		}
		return view;
	}
}
