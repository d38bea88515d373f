/*
 * Builds the tag views for the ranking categories shown in a CommentFlowLayout of
 * HotSearchBangFragment. Each tag inflates item_bookbang_category and shows the category name. It
 * gets the selected background, color and bold type when its name equals fragment.categoryName,
 * and the normal style otherwise. The style is read from the fragment each time a view is built.
 * After changing categoryName, the host has to ask for the tags to be rebuilt, as
 * HotSearchBangCategoryClickListener does with notifyDataChanged.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Adapter for book ranking tags
 */
public final class HotSearchBangTagAdapter extends TagFlowAdapter {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Referenced host for data operation
     */
    final HotSearchBangFragment fragment;

    /**
     * Create a new book ranking tags adapter
     *
     * @param hotSearchBangFragment {@link HotSearchBangFragment} the hot search fragment
     * @param items                 {@link List<BangTabCategory>} items shown as tags
     */
    HotSearchBangTagAdapter(HotSearchBangFragment hotSearchBangFragment, List<BangTabCategory> items) {
        super(items);
        fragment = hotSearchBangFragment;
    }

    @Override
    public final View getView(CommentFlowLayout parent, int position, Object bangTabCategory) {
        // The cast runs before the patch check so the patched call receives a BangTabCategory. An
        // item of any other type throws ClassCastException here.
        BangTabCategory category = (BangTabCategory) bangTabCategory;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), category}, this, patchRedirect, false, 10886, new Class[]{CommentFlowLayout.class, Integer.TYPE, BangTabCategory.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // A new view is inflated on every call, with no reuse. With a null root, the layout params
        // of the XML root are not applied.
        View view = View.inflate(fragment.getContext(), R.layout.item_bookbang_category, null);
        TextView textView = view.findViewById(R.id.tv_name);
        // Selection is matched by name, the same key the click listener compares, so every tag
        // whose name equals categoryName is drawn selected.
        textView.setText(category.name);
        //当前选中的分类使用选中样式
        if (fragment.categoryName.equals(category.name)) {
            textView.setBackgroundResource(R.drawable.bg_bookbang_category_selected);
            textView.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_select));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
            textView.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_normal));
            textView.setTypeface(Typeface.DEFAULT);
        }
        return view;
    }

}
