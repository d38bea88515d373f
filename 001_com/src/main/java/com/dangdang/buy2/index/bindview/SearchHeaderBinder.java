/*
 * Binds the top search header. When built with hideSearch, it hides the search layout entirely.
 * Otherwise it fills the layout from the floor model and shows it. The search hint is the section
 * keyword, or a default string when there is none. The category label is the first item's title,
 * or "分类" when that title is empty. Tapping the category area opens search through
 * CategoryClickListener.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Header binder
 */
public final class SearchHeaderBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;

    private boolean hideSearch;


    public SearchHeaderBinder(boolean hideSearch) {
        this.hideSearch = false;
        this.hideSearch = hideSearch;
    }


    @Override
    public void bind(Context context, SuperViewHolder holder, FloorModule model) {
        if (PatchProxy.proxy(new Object[]{context, holder, model}, this, patchRedirect, false, 16250, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // hideSearch is fixed at construction, so a given binder always takes the same branch.
        if (hideSearch) {
            holder.setVisibility(R.id.search_layout, View.GONE);
        } else {
            // With a null model, the hint and label keep whatever the holder showed before. The
            // click listener and visibility are still set.
            if (model != null) {
                FloorInfo section = model.section;
                TextView searchHint = (TextView) holder.getView(R.id.header_search_edit_input);
                if (section != null && StringUtils.isNotEmpty(section.keyword)) {
                    searchHint.setHint(section.keyword);
                } else {
                    searchHint.setHint(context.getString(R.string.search_goods));
                }
                String title = "分类";
                // Only the first item is read. An empty or missing title there keeps the default
                // label.
                if (!ListUtils.isEmpty(model.items)) {
                    FloorItem nav = model.items.get(0);
                    if (StringUtils.isNotEmpty(nav.title)) {
                        title = nav.title;
                    }
                }
                holder.setText(R.id.header_all_guan_category, title);
            }
            // A new listener is created on each bind, so it always carries the model from the
            // latest bind.
            holder.setOnClickListener(R.id.category_layout, new CategoryClickListener(this, context, model));
            holder.setVisibility(R.id.search_layout, View.VISIBLE);
        }
    }

    @Override
    public void recycle(SuperViewHolder holder) {

    }
}
