/*
 * Lays out the sub-category cells of one ConciseGroup in a RecyclerView. setGroup stores the group
 * and refreshItems builds the visible list, which getItemViewType maps to a view holder by each
 * item's style_type. Grid styles with more than six cells are cut to five cells plus an expand
 * cell, or, when expanded, show every cell plus a collapse cell. That cell is bound with
 * GroupExpandListener, which flips group.isExpanded and calls refreshItems again, so the adapter
 * and the listener share the group's expanded flag.
 */
package com.dangdang.buy2.categories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.callback.RefreshCallback;
import com.dangdang.buy2.categories.viewholder.BaseSubGroupVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupGridTextVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupImageTextVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupMixProductVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupMoreVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupPlaceholderVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupTextVH;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.ConciseGroup;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryGroupAdapter extends NormalAdapter {
    public static ChangeQuickRedirect redirector;
    private Context context;
    /**
     * The group currently shown; it is package-visible so GroupExpandListener can toggle its
     * isExpanded flag.
     */
    ConciseGroup group;
    /**
     * One listener per adapter, created as a field so that it refers to this adapter; it is handed
     * to every expand/collapse holder.
     */
    private RefreshCallback expandListener = new GroupExpandListener(this);

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(type)}, this, redirector, false, 7878, new Class[]{ViewGroup.class, Integer.TYPE}, BaseSubGroupVH.class);
        if (result.isSupported) {
            return (BaseSubGroupVH) result.result;
        }
        // 1: 宫格文字, 3: 文字, 2/4: 图文, 5: 展开/收起, 6: 商品
        if (type == 1) {
            return new CategoryGroupGridTextVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_group_grid_text_item, viewGroup, false));
        } else if (type == 3) {
            return new CategoryGroupTextVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_gorup_text_item, viewGroup, false));
        } else if (type == 2 || type == 4) {
            return new CategoryGroupImageTextVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_group_image_text_item, viewGroup, false));
        } else if (type == 5) {
            return new CategoryGroupMoreVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_group_more_item, viewGroup, false), this.expandListener);
        } else if (type == 6) {
            return new CategoryGroupMixProductVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_group_mix_product_item, viewGroup, false));
        } else {
            // Any other style_type gets a placeholder holder instead of failing.
            return new CategoryGroupPlaceholderVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_placeholder_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BaseSubGroupVH baseSubGroupVH = (BaseSubGroupVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{baseSubGroupVH, Integer.valueOf(i)}, this, redirector, false, 7879, new Class[]{BaseSubGroupVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items built by refreshItems are ConciseGroupSubCategory, so the cast holds for lists
        // made there.
        baseSubGroupVH.bind((ConciseGroupSubCategory) getItem(i));
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 7880, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        ConciseGroupSubCategory conciseGroupSubCategory = (ConciseGroupSubCategory) getItem(i);
        // The view type is the item's own style_type, so the synthetic expand/collapse cell
        // (style_type 5) gets CategoryGroupMoreVH.
        return conciseGroupSubCategory.style_type;
    }

    public CategoryGroupAdapter(Context context) {
        this.context = context;
    }

    public final void setGroup(ConciseGroup conciseGroup) {
        if (PatchProxy.proxy(new Object[]{conciseGroup}, this, redirector, false, 7881, new Class[]{ConciseGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        this.group = conciseGroup;
        // Rebuilding right away keeps the displayed items in step with the new group and its
        // current isExpanded flag.
        refreshItems();
    }

    final void refreshItems() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 7882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a group, the current items are left as they are.
        if (this.group == null) {
            return;
        }
        // Only styles 1 and 3 fold; other styles show every sub-category as given.
        if (isGridStyle(this.group.style_type)) {
            List<ConciseGroupSubCategory> list = this.group.sub_category;
            int size = ListUtils.size(list);
            // Six or fewer cells fit without folding, so no expand cell is added.
            if (size <= 6) {
                replaceItems(list);
                return;
            }
            // The first cell supplies the parent index, parent name and main title for the
            // synthetic expand/collapse cell.
            ConciseGroupSubCategory conciseGroupSubCategory = list.get(0);
            if (this.group.isExpanded) {
                ConciseGroupSubCategory conciseGroupSubCategory2 = new ConciseGroupSubCategory();
                conciseGroupSubCategory2.style_type = 5;
                conciseGroupSubCategory2.title = "收起";
                conciseGroupSubCategory2.parentIndex = conciseGroupSubCategory.parentIndex;
                conciseGroupSubCategory2.parentName = conciseGroupSubCategory.parentName;
                conciseGroupSubCategory2.mainTitle = conciseGroupSubCategory.mainTitle;
                conciseGroupSubCategory2.isExpanded = true;
                // A copy is made so that the padding and the collapse cell are not added to
                // group.sub_category itself.
                ArrayList arrayList = new ArrayList(list);
                if (this.group.style_type == 1) {
                    // 补齐三列宫格的空位
                    int i = size % 3;
                    if (i == 0) {
                        ConciseGroupSubCategory conciseGroupSubCategory3 = new ConciseGroupSubCategory();
                        // The same blank instance is added twice; it carries no data of its own.
                        arrayList.add(conciseGroupSubCategory3);
                        arrayList.add(conciseGroupSubCategory3);
                    } else if (i == 1) {
                        arrayList.add(new ConciseGroupSubCategory());
                    }
                }
                arrayList.add(conciseGroupSubCategory2);
                replaceItems(arrayList);
                return;
            }
            // Folded: the first five cells plus the expand cell make six items. For example, 10
            // cells show items 0 to 4 and then the expand cell.
            ArrayList arrayList2 = new ArrayList(list.subList(0, 5));
            ConciseGroupSubCategory conciseGroupSubCategory4 = new ConciseGroupSubCategory();
            conciseGroupSubCategory4.title = "展开";
            conciseGroupSubCategory4.parentIndex = conciseGroupSubCategory.parentIndex;
            conciseGroupSubCategory4.parentName = conciseGroupSubCategory.parentName;
            conciseGroupSubCategory4.mainTitle = conciseGroupSubCategory.mainTitle;
            conciseGroupSubCategory4.style_type = 5;
            conciseGroupSubCategory4.isExpanded = false;
            arrayList2.add(conciseGroupSubCategory4);
            replaceItems(arrayList2);
            return;
        }
        // Non-grid groups pass sub_category through unchanged.
        replaceItems(this.group.sub_category);
    }

    /**
     * Styles 1 (grid text) and 3 (text) are the ones that fold behind an expand cell.
     */
    private static boolean isGridStyle(int i) {
        return i == 3 || i == 1;
    }
}
