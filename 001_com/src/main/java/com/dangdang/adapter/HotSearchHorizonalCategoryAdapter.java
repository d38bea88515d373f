/*
 * Renders a horizontal strip of category names and highlights the one whose name matches the
 * selected name. setCategories copies the given list into the adapter's own list, stores the
 * selected name and redraws everything. onBindViewHolder then styles each name as selected or
 * normal and attaches a click listener built from the adapter and the position. The callback
 * registered through setCategoryListener is kept in a package-visible field next to the list. As
 * in the other adapters, each patched method defers to the hot-patch redirect when it reports the
 * call as supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HotSearchHorizonalCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Hot-patch hook; a supported patch result replaces the method body.
     */
    public static ChangeQuickRedirect hotPatchRedirect;

    /**
     * 分类列表
     */
    List<BangTabCategory> categories = new ArrayList<>();
    /**
     * 当前选中的分类
     */
    private String selectedName;

    private Context context;

    public HotSearchHorizonalCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list, so later
     * changes to the argument do not reach the adapter until the next call; a null list makes
     * addAll throw. The whole strip is redrawn because the selected item may have moved.
     */
    public final void setCategories(List<BangTabCategory> list, String selectedName) {
        if (PatchProxy.proxy(new Object[]{list, selectedName}, this, hotPatchRedirect, false, 581, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedName = selectedName;
        this.categories.clear();
        this.categories.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, hotPatchRedirect, false, 582, new Class[]{ViewGroup.class, Integer.TYPE}, BookbangHorizonalCategoryViewHolder.class);
        return proxy.isSupported ? (BookbangHorizonalCategoryViewHolder) proxy.result : new BookbangHorizonalCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_bookbang_category_hot_search, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{(BookbangHorizonalCategoryViewHolder) viewHolder, new Integer(i)}, this, hotPatchRedirect, false, 583, new Class[]{BookbangHorizonalCategoryViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Selection is by name equality, so an empty or null selectedName leaves every item in
            // normal style, and duplicate names matching it would all be highlighted.
            if (!TextUtils.isEmpty(this.selectedName)) {
                if (this.selectedName.equals(this.categories.get(i).name)) {
                    ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setBackgroundResource(R.drawable.bg_bookbang_category_selected);
                    ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setTextColor(this.context.getResources().getColor(R.color.book_bang_cate_select));
                    ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
                    ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setTextColor(this.context.getResources().getColor(R.color.book_bang_cate_normal));
                    ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setTypeface(Typeface.DEFAULT);
                }
            } else {
                ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setBackgroundResource(R.drawable.bg_bookbang_category_normal);
                ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setTextColor(this.context.getResources().getColor(R.color.book_bang_cate_normal));
                ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setTypeface(Typeface.DEFAULT);
            }
            ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setText(this.categories.get(i).name);
            ((BookbangHorizonalCategoryViewHolder) viewHolder).categoryNameView.setOnClickListener(new HotSearchCategoryClickListener(this, i));
        }
    }


    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, hotPatchRedirect, false, 584, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The field is package-visible and not final, so a null value from elsewhere in the
        // package yields an empty strip instead of an exception.
        if (this.categories == null) {
            return 0;
        }
        return this.categories.size();
    }

    CategoryClickListener categoryListener;

    public final void setCategoryListener(CategoryClickListener categoryClickListener) {
        this.categoryListener = categoryClickListener;
    }

    public interface CategoryClickListener {
        void onCategoryClick(BangTabCategory bangTabCategory, int i);
    }


    /**
     * Holds the single name view of the category item layout.
     */
    static class BookbangHorizonalCategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect hotPatchRedirect;
        TextView categoryNameView;
        View rootView;

        public BookbangHorizonalCategoryViewHolder(@NonNull View view) {
            super(view);
            // rootView is assigned before the patch check, so it is set even when a patch handles
            // construction, while categoryNameView is looked up only when no patch does.
            this.rootView = view;
            if (!PatchProxy.proxy(new Object[]{view}, this, hotPatchRedirect, false, 586, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.categoryNameView = (TextView) view.findViewById(R.id.tv_bookbang_category_name);
            }
        }
    }
}
