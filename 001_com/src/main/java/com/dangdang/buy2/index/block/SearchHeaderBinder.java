/*
 * Binds the home header's search bar. When hideSearch is false, it sets the search field's hint
 * from the header keyword and labels the category entry with the first section item's title. It
 * then attaches a SearchCategoryClickListener and shows the bar. When hideSearch is true, it only
 * hides the bar.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页头部搜索框
 */
public final class SearchHeaderBinder implements ItemBinder {
    public static ChangeQuickRedirect redirect;
    /**
     * Fixed at construction, so every bind of this binder takes the same branch.
     */
    private boolean hideSearch = false;

    public SearchHeaderBinder(boolean hideSearch) {
        this.hideSearch = hideSearch;
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, holder, floorSection}, this, redirect, false, 13347, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!hideSearch) {
            if (floorSection != null) {
                FloorInfo info = floorSection.header;
                TextView edt = (TextView) holder.getView(R.id.header_search_edit_input);
                // Falls back to the search_goods string when the header or its keyword is not
                // valid, so the hint is always rewritten on each bind with a section.
                if (info != null && CommonUtils.isValidValue(info.keyword)) {
                    edt.setHint(info.keyword);
                } else {
                    edt.setHint(context.getString(R.string.search_goods));
                }
                // 设置全部分类区域内容
                String name = "分类";
                if (!ListUtils.isEmpty(floorSection.items)) {
                    FloorItem item = floorSection.items.get(0);
                    if (CommonUtils.isValidValue(item.title)) {
                        name = item.title;
                    }
                }
                holder.setText(R.id.header_all_guan_category, name);
            }
            // The listener and visibility are set even when floorSection is null. In that case the
            // hint and label keep whatever an earlier bind left.
            holder.setOnClickListener(R.id.category_layout, new SearchCategoryClickListener(this, context, floorSection));
            holder.setVisibility(R.id.search_layout, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.search_layout, View.GONE);
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
}
