/*
 * Builds one tag view per category for the flow layout and styles the tag whose name equals the
 * fragment's categoryName as selected. A new view is inflated on every call, so the styling
 * reflects the fragment's state at that moment. A change of categoryName shows only once the
 * layout asks for its views again.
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
 * 榜单分类adapter
 */
public final class BookBangCategoryAdapter extends TagFlowAdapter<BangTabCategory> {
    public static ChangeQuickRedirect patchRedirect;
    final BookBangFragment fragment;

    BookBangCategoryAdapter(BookBangFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public final View getView(CommentFlowLayout mFlowLayout, int position, BangTabCategory bangTabCategory) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mFlowLayout, position, bangTabCategory}, this,
                patchRedirect, false, 10382,
                new Class[]{CommentFlowLayout.class, int.class, BangTabCategory.class}, View.class);
        if (proxyResult.isSupported)
            return (View) proxyResult.result;
        // With a null parent the view is inflated detached, and the flow layout attaches it
        // itself.
        View view = View.inflate(fragment.getContext(), R.layout.item_bookbang_category, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(bangTabCategory.name);
        // Matching is by name, not by object, so fragment.categoryName must be non-null. For
        // example, with categoryName "A", only the tag named "A" gets the selected background,
        // colour and bold text.
        if (fragment.categoryName.equals(bangTabCategory.name)) {//如果当前label被选中
            tvName.setBackgroundResource(R.drawable.bg_bookbang_category_selected);
            tvName.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_select));
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Every other tag gets the normal background, colour and plain typeface.
            tvName.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
            tvName.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_normal));
            tvName.setTypeface(Typeface.DEFAULT);
        }
        return view;
    }
}
