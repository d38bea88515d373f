/*
 * Builds a vertical layout with a fixed "all" row above a list whose rows come from a tree
 * adapter. Each list tap goes to the adapter by position. The item listener set on the adapter
 * passes the row to the select listener, and passes leaves only to the category listener.
 * currentCategory holds the chosen leaf by reference, and each row's selected state is set from it
 * when the row is bound; setData drops it. The two listener-related fields are package-private, so
 * classes of this package can read and change them.
 */
package com.dangdang.buy2.shop.view.treelist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's category drawer: an "all" row that clears the choice, then the category tree.
 * Tapping a parent opens or closes it; tapping a leaf chooses that category.
 */
public class DDCategoryTreeView extends LinearLayout {

    public interface CategoryItemListener {
        /** The chosen category, or null for all categories. */
        void onCategoryClick(View view, ShopCategoryItem item);
    }

    /**
     * Package-private so same-package listeners can reach it; it may stay null, since every call
     * checks it first.
     */
    CategoryItemListener categoryListener;
    /**
     * The chosen leaf, compared by reference in bind; null means no choice, as at start or after
     * setData.
     */
    ShopCategoryItem currentCategory;
    private TreeListAdapter.OnItemClickListener selectListener;
    private final TreeListAdapter<ShopCategoryItem> adapter;

    public DDCategoryTreeView(Context context) {
        this(context, null);
    }

    public DDCategoryTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Level 0 gives the all row the same 16dp left inset as top-level categories.
        TextView allView = createRow(0);
        allView.setText("全部分类");
        allView.setOnClickListener(new ClearSelectionClickListener(this));
        addView(allView);

        CategoryListView listView = new CategoryListView(context);
        adapter = new TreeListAdapter<ShopCategoryItem>(listView) {
            @Override
            public TreeViewHolder<ShopCategoryItem> createViewHolder(int position) {
                return new TreeViewHolder<ShopCategoryItem>() {
                    @Override
                    public View createView() {
                        return createRow(0);
                    }

                    @Override
                    public void bind(ShopCategoryItem node, int position) {
                        TextView row = (TextView) itemView;
                        row.setText(node.name);
                        // Every row is created at level 0, so the indent by depth is set here on
                        // each bind: level 0 gives 16dp, level 1 gives 32dp and level 2 gives
                        // 48dp.
                        row.setPadding(dp(16 + 16 * node.level), dp(12), dp(16), dp(12));
                        // Reference equality: an equal item from another list is not shown
                        // selected.
                        row.setSelected(node == currentCategory);
                    }
                };
            }
        };
        adapter.setItemClickListener(new TreeListAdapter.OnItemClickListener<ShopCategoryItem>() {
            @Override
            public void onItemClick(View view, ShopCategoryItem node, int position) {
                // The select listener hears of every tapped row, parents included, before
                // currentCategory changes.
                if (selectListener != null) {
                    selectListener.onItemClick(view, node, position);
                }
                // Only leaves become the choice; a parent tap leaves currentCategory and the
                // category listener untouched.
                if (!node.hasChild()) {
                    currentCategory = node;
                    if (categoryListener != null) {
                        categoryListener.onCategoryClick(view, node);
                    }
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands each list tap, by its position, to the adapter's node handling.
                adapter.onNodeClick(view, position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createRow(int level) {
        TextView row = new TextView(getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setPadding(dp(16 + 16 * level), dp(12), dp(16), dp(12));
        return row;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result; at density 2.75, 16dp gives 44px and
        // 12dp gives 33px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(List<ShopCategoryItem> categories) {
        // Clears the choice before the new nodes arrive; the list is copied, so later changes to
        // the caller's list do not reach the adapter.
        currentCategory = null;
        adapter.setNodes(new ArrayList<>(categories));
    }

    public void setCategoryListener(CategoryItemListener listener) {
        categoryListener = listener;
    }

    /** Told of every tapped row, parents included. */
    public void setItemSelectListener(TreeListAdapter.OnItemClickListener listener) {
        selectListener = listener;
    }
}
