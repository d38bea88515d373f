/*
 * Binds one quick-filter chip made of a title, a background image and an arrow. bind takes one of
 * two paths by whether the group has second-level values: without them the chip is a plain toggle
 * whose picked look comes from the presenter and whose tap goes to QuickFilterClickListener; with
 * them the arrow shows, the title may list chosen values, and the tap goes to
 * QuickSortClickListener. updateBackground resets margins and drawable and then calls
 * setTextStyle, so each background change also sets text colour and weight.
 */
package com.dangdang.buy2.legend.vh;

import com.dangdang.buy2.legend.data.FilterModule;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendQuickItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView title;
    ImageView background;
    EasyTextView arrow;

    public LegendQuickItemViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.cdcb_filter);
        background = itemView.findViewById(R.id.iv_filter_bg);
        arrow = itemView.findViewById(R.id.arrow);
        // A 1 ms duration makes the 90-degree turn apply almost at once, the same pose bind uses
        // for a collapsed group.
        arrow.animate().setDuration(1);
        arrow.animate().rotation(90);
    }

    public final void bind(FilterModule.FilterGroup data, LegendContract.LegendView presenter, int pos) {
        if (PatchProxy.proxy(new Object[]{data, presenter, pos}, this, changeQuickRedirect, false, 17451, new Class[]{FilterModule.FilterGroup.class, LegendContract.LegendView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // 没有二级筛选
        if (ListUtils.isEmpty(data.getValues())) {
            arrow.setVisibility(View.GONE);
            title.setText(data.getDisplayName());

            // A match draws the pick drawable with #FF4433 bold text (style 1); otherwise the
            // normal drawable with #141414 regular text (style 0).
            if (presenter.isMatched(data.getType2(), null, data.getId())) {
                updateBackground(R.drawable.legend_filter_item_pick, "#FF4433", 1);
            } else {
                updateBackground(R.drawable.legend_filter_item_normal, "#141414", 0);
            }

            background.setOnClickListener(new QuickFilterClickListener(this, presenter, pos, data));
        }
        // 有二级筛选
        else {
            arrow.setVisibility(View.VISIBLE);
            // The loop keeps values whose id is in getOptions() and joins their names with commas
            // in list order; e.g. values A(1), B(2), C(3) with options {1, 3} give "A,C". If no id
            // matches, the title is empty.
            if (data.hasOptions()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.getValues().size(); i++) {
                    FilterModule.FilterValue item = data.getValues().get(i);
                    if (data.getOptions().contains(item.getId())) {
                        if (sb.length() > 0) sb.append(",");
                        sb.append(item.getName());
                    }
                }
                title.setText(sb.toString());
                // 展开状态
                if (data.isSelected()) {
                    setTextStyle("#FF4433", 1);
                    arrow.setTextColor(Color.parseColor("#FF4433"));
                    arrow.animate().rotation(1);
                }
                // 收起
                else {
                    // Collapsed with choices: the arrow snaps to 90 degrees and the chip is drawn
                    // as picked.
                    arrow.setTextColor(Color.parseColor("#FF4433"));
                    arrow.animate().setDuration(1);
                    arrow.animate().rotation(90);
                    updateBackground(R.drawable.legend_filter_item_pick, "#FF4433", 1);
                }
                
            } else {
                title.setText(data.getDisplayName());
                // 展开状态
                if (data.isSelected()) {
                    setTextStyle("#141414", 0);
                    arrow.setTextColor(Color.parseColor("#141414"));
                    arrow.animate().rotation(1);
                }
                // 收起
                else {
                    arrow.setTextColor(Color.parseColor("#141414"));
                    arrow.animate().setDuration(1);
                    arrow.animate().rotation(90);
                    updateBackground(R.drawable.legend_filter_item_normal, "#141414", 0);
                }
            }

            // Chips with second-level values send taps to QuickSortClickListener with this holder,
            // the presenter, the position and the group.
            background.setOnClickListener(new QuickSortClickListener(this, presenter, pos, data));
        }

    }
    
    private void setTextStyle(String color, int style){
        if (PatchProxy.proxy(new Object[]{color, style}, this, changeQuickRedirect, false, 17452, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        title.setTextColor(Color.parseColor(color));
        title.setTypeface(Typeface.defaultFromStyle(style));
    }
    
    void updateBackground(int res, String color, int style){
        if (PatchProxy.proxy(new Object[]{res, color, style}, this, changeQuickRedirect, false, 17453, new Class[]{int.class, String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Margins are 8 dp above and below, converted to pixels; the cast needs the background's
        // parent to be a FrameLayout.
        int margin = DensityUtils.dpToPx(itemView.getContext(), 8.0F);
        ((FrameLayout.LayoutParams) background.getLayoutParams()).setMargins(0, margin, 0, margin);
        background.setBackgroundResource(res);
        setTextStyle(color, style);
    }
}
