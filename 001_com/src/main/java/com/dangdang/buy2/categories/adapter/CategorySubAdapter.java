/*
 * Shows the content blocks of a first-level category, each a CategoryFirstLevelInfo.Pile, in a
 * RecyclerView. getItemViewType returns the pile's type. onCreateViewHolder turns that type into
 * one of six block holders or a placeholder, and onBindViewHolder hands the pile to the holder's
 * bind.
 */
package com.dangdang.buy2.categories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.viewholder.BaseSubCategoryVH;
import com.dangdang.buy2.categories.viewholder.CategoryAccessVH;
import com.dangdang.buy2.categories.viewholder.CategoryBannerVH;
import com.dangdang.buy2.categories.viewholder.CategoryGroupVH;
import com.dangdang.buy2.categories.viewholder.CategoryImageTextVH;
import com.dangdang.buy2.categories.viewholder.CategoryPileVH;
import com.dangdang.buy2.categories.viewholder.CategoryPlaceholderVH;
import com.dangdang.buy2.categories.viewholder.CategoryVideoVH;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategorySubAdapter extends NormalAdapter {
    public static ChangeQuickRedirect redirector;
    /**
     * Context used to inflate every holder's layout, also passed into each holder.
     */
    private Context context;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Each overridden method first asks the Robust redirect hook; when it reports isSupported,
        // its result is returned instead and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(type)}, this, redirector, false, 7887, new Class[]{ViewGroup.class, Integer.TYPE}, BaseSubCategoryVH.class);
        if (result.isSupported) {
            return (BaseSubCategoryVH) result.result;
        }
        // Types 1 to 6 map to pile, banner, access, group, image-text and video holders; this
        // mapping must match the pile.type values returned by getItemViewType.
        if (type == 1) {
            return new CategoryPileVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_pile_item, viewGroup, false));
        } else if (type == 2) {
            return new CategoryBannerVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_banner_item, viewGroup, false));
        } else if (type == 3) {
            return new CategoryAccessVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_access_item, viewGroup, false));
        } else if (type == 4) {
            return new CategoryGroupVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_group_item, viewGroup, false));
        } else if (type == 5) {
            return new CategoryImageTextVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_image_text_item, viewGroup, false));
        } else if (type == 6) {
            return new CategoryVideoVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_video_item, viewGroup, false));
        } else {
            // Any type outside 1 to 6 gets a placeholder holder, so an unfamiliar pile type still
            // renders without an exception.
            return new CategoryPlaceholderVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_placeholder_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BaseSubCategoryVH baseSubCategoryVH = (BaseSubCategoryVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{baseSubCategoryVH, Integer.valueOf(i)}, this, redirector, false, 7888, new Class[]{BaseSubCategoryVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every item must be a CategoryFirstLevelInfo.Pile; any other item type makes this cast
        // throw.
        baseSubCategoryVH.bind((CategoryFirstLevelInfo.Pile) getItem(i));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        BaseSubCategoryVH baseSubCategoryVH = (BaseSubCategoryVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{baseSubCategoryVH}, this, redirector, false, 7889, new Class[]{BaseSubCategoryVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // After the hook check this only forwards to the base class; no holder-specific cleanup
        // happens here.
        super.onViewRecycled(baseSubCategoryVH);
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 7890, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        CategoryFirstLevelInfo.Pile pile = (CategoryFirstLevelInfo.Pile) getItem(i);
        // The type comes straight from the pile; for example, a pile with type 4 yields a
        // CategoryGroupVH.
        return pile.type;
    }

    public CategorySubAdapter(Context context) {
        this.context = context;
    }
}
