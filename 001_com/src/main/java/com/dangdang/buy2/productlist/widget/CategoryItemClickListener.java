/*
 * Item-click listener for the category strip: it maps a tapped row position to the VisualCategory
 * at that index of its list and hands it to the owning ImgFilterWidget's category listener.
 */
package com.dangdang.buy2.productlist.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.buy2.productlist.model.VisualCategory;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public final class CategoryItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final List categories;
    final ImgFilterWidget owner;

    /**
     * Built by ImgFilterWidget.bindCategories with the same list the adapter shows, so click
     * positions index the displayed rows.
     */
    CategoryItemClickListener(ImgFilterWidget imgFilterWidget, List list) {
        this.owner = imgFilterWidget;
        this.categories = list;
    }

    @Override
    public final void onItemClick(View itemView, int viewType, int position) {
        // A tap is dropped when the list is empty, the position lies outside 0..size-1, or no
        // listener is set, so get() is never reached with a bad index.
        if (!PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 21393, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && this.categories.size() != 0 && position >= 0 && position < this.categories.size() && this.owner.categoryClickListener != null) {
            this.owner.categoryClickListener.onClick((VisualCategory) this.categories.get(position));
        }
    }
}
