/*
 * Builds one level of the category picker entirely in code. When hotItems is non-empty, position 0
 * is a nested three-column grid driven by a LegendHotCategoryAdapter, and every later position
 * maps to headerItems shifted back by one. setData replaces both lists and drops the grid adapter
 * so the next header bind builds a fresh one. Both holder types keep a reference to this adapter
 * alongside the click listeners they create.
 */
package com.dangdang.buy2.legend.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.legend.category.listener.CategorySelectListener;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.core.ui.dimen.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the category picker: a grid of the hot categories on top (when there are any), then
 * one row per category of the level. Rows whose value is TYPE_PLACEHOLDER stand in while the first
 * answer is loading. Clicks go to HeaderClickListener (hot grid) and ViewHolderClickListener (rows),
 * which report to selectListener.
 */
public class LegendCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_PLACEHOLDER also serves as a CategoryItem.value marker: an item whose value is 2 is
     * drawn as a grey placeholder row.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_PLACEHOLDER = 2;

    private final Context context;
    final String pageId;
    List<CategoryItem> headerItems = new ArrayList<>();
    List<CategoryItem> hotItems = new ArrayList<>();
    LegendHotCategoryAdapter hotAdapter;
    CategorySelectListener selectListener;

    public LegendCategoryAdapter(Context context, String pageId) {
        this.context = context;
        this.pageId = pageId;
    }

    public final void setOnCategorySelectListener(CategorySelectListener listener) {
        this.selectListener = listener;
    }

    /** details: the rows of this level; hot: the hot categories shown above them (may be null). */
    public final void setData(List<CategoryItem> details, List<CategoryItem> hot) {
        // Null lists become empty ones, so hasHeader and getItemCount never read null.
        headerItems = details != null ? details : new ArrayList<>();
        hotItems = hot != null ? hot : new ArrayList<>();
        // Clearing hotAdapter makes the next HeaderViewHolder.bind build a grid adapter over the
        // new hot list instead of reusing one built with the previous list.
        hotAdapter = null;
        notifyDataSetChanged();
    }

    private boolean hasHeader() {
        return !hotItems.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // This skips past the header: with hot items and 3 rows the count is 4, and positions
            // 1 to 3 read headerItems 0 to 2.
            position--;
        }
        return headerItems.get(position).value == TYPE_PLACEHOLDER ? TYPE_PLACEHOLDER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return headerItems.size() + (hasHeader() ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(grid);
        }
        TextView row = new TextView(context);
        // Rows are 44dp tall with 15dp side padding, converted to pixels for the screen's density.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(context, 44)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(DimensionUtil.dipToPx(context, 15), 0, DimensionUtil.dipToPx(context, 15), 0);
        if (viewType == TYPE_PLACEHOLDER) {
            row.setBackgroundColor(0xFFF2F2F2);
            // Placeholder rows get a bare anonymous holder, so onBindViewHolder leaves them
            // untouched and they get no click listener.
            return new RecyclerView.ViewHolder(row) { };
        }
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(headerItems.get(hasHeader() ? position - 1 : position));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        final LegendCategoryAdapter adapter = LegendCategoryAdapter.this;
        private final RecyclerView grid;

        HeaderViewHolder(RecyclerView grid) {
            super(grid);
            this.grid = grid;
            // The hot categories are laid out three to a row, and the grid wraps its height so the
            // outer list sizes it.
            grid.setLayoutManager(new GridLayoutManager(context, 3));
        }

        void bind() {
            // A new grid adapter is built when setData cleared hotAdapter or when this holder's
            // grid still shows an older one; otherwise the current one only redraws.
            if (hotAdapter == null || grid.getAdapter() != hotAdapter) {
                hotAdapter = new LegendHotCategoryAdapter(context, hotItems);
                hotAdapter.setClickListener(new HeaderClickListener(this));
                grid.setAdapter(hotAdapter);
            } else {
                hotAdapter.notifyDataSetChanged();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final LegendCategoryAdapter adapter = LegendCategoryAdapter.this;
        private final TextView nameView;

        ViewHolder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }

        void bind(CategoryItem item) {
            nameView.setText(item.name);
            nameView.setTextColor(item.selected ? Color.rgb(255, 70, 60) : Color.rgb(20, 20, 20));
            // A new listener is set on every bind so that a recycled row reports the item it now
            // shows.
            nameView.setOnClickListener(new ViewHolderClickListener(this, item));
        }
    }
}
