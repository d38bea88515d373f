/*
 * Renders a vertical step timeline for a deleted order in a ListView, one row per
 * OrderDeleteDetailModel showing status, time and optional content text. getView inflates a row
 * once and caches its child views in a holder stored as the view's tag. The holder also keeps the
 * circle drawable, status colors and top split visibility as first inflated, so a recycled row can
 * be restyled for its new position. The first row of a longer list is drawn in red with a
 * connector running down, and the next rows use a gray circle and the default colors. Each
 * overridden data method first offers the call to the Robust patch redirect and returns its result
 * when supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderDeleteDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class OrderDeleteDetailAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Held by the reference passed in; getCount and getItem call it directly, while getView binds
     * nothing when it is null.
     */
    private List<OrderDeleteDetailModel> orders;
    private Context context;

    /**
     * The inflater is built from the given context here, and the context is kept for color and
     * drawable lookups during binding.
     */
    public OrderDeleteDetailAdapter(Context context, List<OrderDeleteDetailModel> list) {
        this.context = context;
        this.orders = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 802, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.orders.size();
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 803, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.orders.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Row ids are simply positions, so an id names a slot in the list rather than a particular
        // step.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        DeleteDetailViewHolder deleteDetailViewHolder;
        View rowView;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 804, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // No recycled view: inflate a fresh row and look up every child once, so later binds of
        // this row skip findViewById.
        if (view == null) {
            DeleteDetailViewHolder deleteDetailViewHolder2 = new DeleteDetailViewHolder();
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list.
            rowView = this.inflater.inflate(R.layout.item_list_order_delete_detail, null);
            deleteDetailViewHolder2.bottomContainer = rowView.findViewById(R.id.rl_bottom);
            deleteDetailViewHolder2.stepTime = (TextView) rowView.findViewById(R.id.tv_step_time);
            deleteDetailViewHolder2.topSplit = rowView.findViewById(R.id.v_split_top);
            deleteDetailViewHolder2.bottomSplit = rowView.findViewById(R.id.v_split_bottom);
            deleteDetailViewHolder2.stepContent = (TextView) rowView.findViewById(R.id.tv_step_content);
            deleteDetailViewHolder2.stepStatus = (TextView) rowView.findViewById(R.id.tv_step_status);
            deleteDetailViewHolder2.stepCircle = (ImageView) rowView.findViewById(R.id.iv_step_circle);
            deleteDetailViewHolder2.verticalTopPartOne = rowView.findViewById(R.id.v_vertical_top_part_one);
            deleteDetailViewHolder2.verticalTopPartTwo = rowView.findViewById(R.id.v_vertical_top_part_two);
            deleteDetailViewHolder2.verticalBottom = rowView.findViewById(R.id.v_vertical_bottom);
            // Snapshot the circle drawable, status text colors and top split visibility as
            // inflated, so a row restyled for position 1 or 2 can be put back to these defaults
            // when it is reused at position 0.
            deleteDetailViewHolder2.defaultCircle = deleteDetailViewHolder2.stepCircle.getDrawable();
            deleteDetailViewHolder2.defaultStatusColors = deleteDetailViewHolder2.stepStatus.getTextColors();
            deleteDetailViewHolder2.defaultTopSplitVisibility = deleteDetailViewHolder2.topSplit.getVisibility();
            rowView.setTag(deleteDetailViewHolder2);
            deleteDetailViewHolder = deleteDetailViewHolder2;
        } else {
            // A reused row carries the holder set as its tag when it was created.
            deleteDetailViewHolder = (DeleteDetailViewHolder) view.getTag();
            rowView = view;
        }
        if (this.orders != null) {
            OrderDeleteDetailModel orderDeleteDetailModel = this.orders.get(i);
            deleteDetailViewHolder.stepStatus.setText(orderDeleteDetailModel.order_status);
            deleteDetailViewHolder.stepTime.setText(orderDeleteDetailModel.order_time);
            // Content is optional: with text the bottom container is shown, with null or empty
            // text it is removed from layout with GONE.
            if (!TextUtils.isEmpty(orderDeleteDetailModel.order_content)) {
                deleteDetailViewHolder.stepContent.setText(orderDeleteDetailModel.order_content);
                deleteDetailViewHolder.bottomContainer.setVisibility(View.VISIBLE);
            } else {
                deleteDetailViewHolder.bottomContainer.setVisibility(View.GONE);
            }
            // A single-entry list draws no connector above or below the circle, shows the status
            // in red and shows the bottom split. For a three-entry list the positions instead fall
            // through as 0 to the first-row branch, 1 to the middle branch and 2 to the closing
            // branch.
            if (this.orders.size() == 1) {
                deleteDetailViewHolder.verticalTopPartOne.setVisibility(View.GONE);
                deleteDetailViewHolder.verticalTopPartTwo.setVisibility(View.GONE);
                deleteDetailViewHolder.verticalBottom.setVisibility(View.GONE);
                deleteDetailViewHolder.stepStatus.setTextColor(this.context.getResources().getColor(R.color.new_base_red));
                deleteDetailViewHolder.bottomSplit.setVisibility(View.VISIBLE);
            } else if (i == 0) {
                // INVISIBLE keeps the upper half's space while hiding it, so the circle stays
                // aligned with rows that draw both halves.
                deleteDetailViewHolder.verticalTopPartOne.setVisibility(View.INVISIBLE);
                deleteDetailViewHolder.verticalTopPartTwo.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.topSplit.setVisibility(deleteDetailViewHolder.defaultTopSplitVisibility);
                deleteDetailViewHolder.stepCircle.setImageDrawable(deleteDetailViewHolder.defaultCircle);
                // These lines run after the content check above, so position 0 of a multi-row list
                // ends with empty content text and a visible bottom container whatever
                // order_content holds.
                deleteDetailViewHolder.stepContent.setText("");
                deleteDetailViewHolder.verticalBottom.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.bottomContainer.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.stepStatus.setTextColor(this.context.getResources().getColor(R.color.new_base_red));
            } else if (i == 1) {
                // Middle row: the connector runs through the circle from top to bottom, the circle
                // switches to a gray drawable and the status color comes back from the snapshot.
                deleteDetailViewHolder.topSplit.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.verticalTopPartOne.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.verticalTopPartTwo.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.verticalBottom.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.stepCircle.setImageDrawable(this.context.getResources().getDrawable(R.drawable.shape_order_delete_detail_item_circle_gray));
                deleteDetailViewHolder.bottomContainer.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.stepStatus.setTextColor(deleteDetailViewHolder.defaultStatusColors);
            } else if (i == 2) {
                // Position 2 closes the timeline: the upper connector part two and the lower
                // connector are GONE and the bottom split is shown. The chain has branches for a
                // single-row list and positions 0, 1 and 2 only; a row at position 3 or later gets
                // its texts set above and keeps whatever styling its view already had.
                deleteDetailViewHolder.topSplit.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.verticalTopPartOne.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.verticalTopPartTwo.setVisibility(View.GONE);
                deleteDetailViewHolder.stepCircle.setImageDrawable(this.context.getResources().getDrawable(R.drawable.shape_order_delete_detail_item_circle_gray));
                deleteDetailViewHolder.verticalBottom.setVisibility(View.GONE);
                deleteDetailViewHolder.bottomSplit.setVisibility(View.VISIBLE);
                deleteDetailViewHolder.stepStatus.setTextColor(deleteDetailViewHolder.defaultStatusColors);
            }
        }
        return rowView;
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type, so every recycled view handed back has this layout and the tag cast
        // in getView holds.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    /**
     * Per-row cache set as the row's tag; besides view references it keeps the inflated defaults
     * used to undo per-position styling.
     */
    final class DeleteDetailViewHolder {
        private View bottomContainer;
        private View topSplit;
        private View bottomSplit;
        private ImageView stepCircle;
        private View verticalTopPartOne;
        private View verticalTopPartTwo;
        private View verticalBottom;
        private TextView stepTime;
        private TextView stepStatus;
        private TextView stepContent;
        private Drawable defaultCircle;
        private ColorStateList defaultStatusColors;
        private int defaultTopSplitVisibility;

        public DeleteDetailViewHolder() {
        }
    }
}
