/*
 * Builds the tag views for the scene list's category picker. It reuses the main list's item layout
 * and highlights the tag whose name equals the fragment's categoryName.
 */
package com.dangdang.buy2.bang.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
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
 * 场景榜分类选择的适配器
 */
public final class SceneBangCategoryAdapter extends TagFlowAdapter {

	public static ChangeQuickRedirect changeQuickRedirect;
	final SceneBangFragment fragment;

	SceneBangCategoryAdapter(SceneBangFragment fragment, List<BangTabCategory> list) {
		super(list);
		this.fragment = fragment;
	}

	@Override
	public View getView(CommentFlowLayout parent, int position, Object o) {
		BangTabCategory category = (BangTabCategory) o;
		// When a patch redirect is installed, its returned view replaces everything below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(position), category}, this, changeQuickRedirect, false, 8189, new Class[]{CommentFlowLayout.class, Integer.TYPE, BangTabCategory.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		View view = View.inflate(fragment.getContext(), R.layout.item_bookbang_category, null);
		TextView text = (TextView) view.findViewById(R.id.tv_name);
		// With a null category the inflated tag is returned blank.
		if (category != null && fragment.getContext() != null) {
			text.setText(category.name);
			// Exact name match only: a null or empty categoryName leaves every tag in the normal
			// style.
			if (!TextUtils.isEmpty(fragment.categoryName) && fragment.categoryName.equals(category.name)) {
				text.setBackgroundResource(R.drawable.bg_bookbang_category_selected);
				text.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_select));
				text.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				text.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
				// Unselected text uses book_bang_cate_normal, a different color resource from the
				// one the main list adapter uses.
				text.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_normal));
				text.setTypeface(Typeface.DEFAULT);
			}
		}
		return view;
	}

}
