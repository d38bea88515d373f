/*
 * Builds one tag view per BangTabCategory for a flow layout of ranking categories. Each view shows
 * the category name. It is styled as selected when that name equals the owning fragment's
 * topCategoryName, and as normal otherwise, so the highlight follows that field each time the
 * views are rebuilt.
 */
package com.dangdang.buy2.bang.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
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

/** 图书榜二级目录的流式布局适配器 */
public final class BookBangCategoryFlowAdapter
        extends TagFlowAdapter<BangTabCategory> {
    /**
     * Static redirect slot that PatchProxy checks at the start of getView; when the redirect
     * handles the call, its result is returned and the body is skipped.
     */
    public static ChangeQuickRedirect redirectPatch;
    final BookBangFragment fragment;

/**
 * The fragment supplies the Context for inflation and the selected top category name that getView
 * reads.
 */
BookBangCategoryFlowAdapter(BookBangFragment fragment, List<BangTabCategory> datas) {
    super(datas);
    this.fragment = fragment;
}

/** 为每个目录项创建视图 */
@Override
public final View getView(
        CommentFlowLayout parent, int position, BangTabCategory model) {
    // Inflates the item layout with no parent. A null model returns that layout with its default
    // text and styling.
    PatchProxyResult proxyResult =
            PatchProxy.proxy(
                    new Object[]{parent, position, model},
                    this,
                    redirectPatch,
                    false,
                    8137,
                    new Class[]{CommentFlowLayout.class, int.class, BangTabCategory.class},
                    View.class);
    if (proxyResult.isSupported) {
        return (View) proxyResult.result;
    }
    View view = View.inflate(fragment.getContext(), R.layout.item_bookbang_category, null);
    TextView textView = view.findViewById(R.id.tv_name);
    if (model != null) {
        textView.setText(model.name);
        // Matching is exact and case-sensitive: a topCategoryName of "Fiction" selects only a
        // model named "Fiction". An empty or null topCategoryName selects nothing.
        if (!TextUtils.isEmpty(fragment.topCategoryName) && fragment.topCategoryName.equals(model.name)) {
            // 选中状态：设置选中背景、颜色和加粗字体
            textView.setBackgroundResource(R.drawable.bg_bookbang_category_selected);
            textView.setTextColor(fragment.getContext().getResources().getColor(R.color.book_bang_cate_select));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // 正常状态：设置普通背景、颜色和默认字体
            textView.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
            textView.setTextColor(fragment.getContext().getResources().getColor(R.color.bang_category_normal));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
    return view;
}

}
