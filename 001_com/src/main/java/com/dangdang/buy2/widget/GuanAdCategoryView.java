/*
 * Shows a category picker: an optional row of weighted tabs above a four-column grid of category
 * names. setInfo picks the layout from the first child of the given GuanInfo. If that child has no
 * sub-items, the tab row is hidden and the grid lists the children themselves. Otherwise one tab
 * is built per child, and the grid lists the sub-items of the child at info.currentPosition. Grid
 * highlighting comes from the adapter's selectedPosition, and taps on tabs and grid items go to
 * listener objects that receive this view.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanAdCategoryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout categoryContainer;

    AdCategoryAdapter categoryAdapter;

    /**
     * Set through setListener. It is package-private like categoryAdapter, so other code in this
     * package can reach it.
     */
    OnCategorySelectedListener listener;

    public GuanAdCategoryView(Context context) {
        super(context);
        init(context);
    }

    public GuanAdCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuanAdCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21125, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        inflate(context, R.layout.item_guan_category_view, this);

        this.categoryContainer = (LinearLayout) findViewById(R.id.category_container);
        RecyclerView rv = (RecyclerView) findViewById(R.id.guan_level3_category_rv);
        // Four spans, so the grid shows four category names per row.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        this.categoryAdapter = new AdCategoryAdapter(context);
        rv.setAdapter(this.categoryAdapter);
    }

    public final void setInfo(final GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 21126, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null info, or info without children, leaves the current content unchanged.
        if (info == null) return;

        final List<GuanInfo> targets = info.items;
        if (targets == null || targets.size() <= 0) {
            return;
        }

        GuanInfo target = targets.get(0);
        // Only the first child is checked, and its result decides the layout for all the children.
        if (target.items == null || target.items.isEmpty()) {
            this.categoryContainer.removeAllViews();
            this.categoryContainer.setVisibility(GONE);

            this.categoryAdapter.clear();
            this.categoryAdapter.addAll(targets);
            this.categoryAdapter.setSelectedPosition(info.currentPosition);
            // category tap action
            this.categoryAdapter.setOnItemClickListener(new GuanAdCategorySelectListener(this, info));

            return;
        }

        this.categoryContainer.removeAllViews();
        this.categoryContainer.setVisibility(VISIBLE);

        // info.currentPosition must be a valid index into targets here, or get throws
        // IndexOutOfBoundsException.
        target = targets.get(info.currentPosition);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Each tab gets weight 1, so the tabs share the container equally. The same params object
        // is reused for every tab.
        params.weight = 1;
        TextView categoryTv;
        int i = 0;
        int cnt = targets.size();
        for (i = 0; i < cnt; i++) {
            categoryTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_guan_ad_category, null);
            // Only the tab at currentPosition starts out selected.
            categoryTv.setSelected(info.currentPosition == i);
            categoryTv.setText(targets.get(i).categoryName);
            this.categoryContainer.addView(categoryTv, params);
            // category tap action
            categoryTv.setOnClickListener(new GuanAdCategoryClickListener(this, info, i, target, targets));
        }

        this.categoryAdapter.clear();
        // The grid highlights the sub-item at the chosen child's own currentPosition.
        this.categoryAdapter.setSelectedPosition(target.currentPosition);
        this.categoryAdapter.addAll(target.items);
        this.categoryAdapter.setOnItemClickListener(new GuanAdCategoryBoundedSelectListener(this, target));
    }

    public final void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectedListener {
        void onSelected(GuanInfo targets);
    }

    class AdCategoryAdapter extends SuperAdapter<GuanInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Index of the highlighted item. It is 0 until set, so the first item shows as selected by
         * default.
         */
        private int selectedPosition;

        public AdCategoryAdapter(Context context) {
            super(context, null, R.layout.item_guan_ad_category_level3);
        }


        /**
         * 对RecyclerView的快速绑定
         *
         * @param holder    通用ViewHolder
         * @param viewType  Type类型
         * @param position  当前所在位置
         * @param guanInfo  Item数据
         */
        @Override
        public final void onBind(SuperViewHolder holder, int viewType, int position, final GuanInfo guanInfo) {
            if (PatchProxy.proxy(new Object[]{holder, viewType, new Integer(position), guanInfo}, this, changeQuickRedirect, false, 21130, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            TextView itemName = (TextView) holder.getView(R.id.guan_ad_category_tv);
            itemName.setText(guanInfo.categoryName);
            itemName.setSelected(position == this.selectedPosition);
        }


        /**
         * Does not notify the adapter, so the change shows only when items are bound again.
         */
        public final void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
