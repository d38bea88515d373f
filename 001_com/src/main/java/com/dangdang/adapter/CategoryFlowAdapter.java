/*
 * Builds one TextView tag per BangTabCategory for a CommentFlowLayout. It uses the context and
 * categoryFilter of the BangCategoryAdapter that created it. The tag whose name equals the filter
 * gets the selected background, and all other tags get the normal one. A new view is inflated on
 * every call and nothing is recycled.
 */
package com.dangdang.adapter;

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
 * 榜单类目流式布局适配器，用于填充显示，选中的类目显示选中背景。
 */
public final class CategoryFlowAdapter extends TagFlowAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-private and created by BangCategoryAdapter.getAdapter, which passes itself so the
     * filter is read live.
     */
    CategoryFlowAdapter(BangCategoryAdapter outer, List categoryList){
        super(categoryList);
        outerAdapter = outer;
    }
    final BangCategoryAdapter outerAdapter;

    @Override
    public final View getView(CommentFlowLayout parent, int position, Object object) {

        // The cast happens before the patch check, so every item in the list must be a
        // BangTabCategory.
        BangTabCategory item = (BangTabCategory) object;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, position, item}, this, patchRedirect, false, 54, new Class[]{CommentFlowLayout.class, Integer.TYPE, BangTabCategory.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = View.inflate(outerAdapter.context, R.layout.item_bookbang_category, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_name);
        tv.setText(item.name);

        // The comparison is exact and case-sensitive. Example: with filter "A", a tag named "A"
        // gets the selected background, while "a" or "A " does not. A null or empty filter leaves
        // every tag normal.
        if (!TextUtils.isEmpty(outerAdapter.categoryFilter) && outerAdapter.categoryFilter.equals(item.name)) {
            tv.setBackgroundResource(R.drawable.bg_bookbang_recently_category_selected);
        } else {
            tv.setBackgroundResource(R.drawable.bg_bookbang_recently_category_normal);
        }
        return view;
    }
}
