/*
 * Colors a divider view with the floor header's backgroundColor string, and uses the index_list_bg
 * resource when there is no header or the string can't be parsed.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;

import org.byteam.superadapter.SuperViewHolder;

public final class DividerCellBinder implements ItemBinder {


    @Override
    public final void bindItem(final Context context, final SuperViewHolder holder, final FloorSection floor) {
        View view = holder.getView(R.id.divider_view);
        if (floor != null && floor.header != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for a string such as "abc",
                // which sends it to the catch and the default color.
                view.setBackgroundColor(Color.parseColor(floor.header.backgroundColor));
            } catch (Exception e) {
                // 颜色无法解析时使用默认背景色
                view.setBackgroundColor(context.getResources().getColor(R.color.index_list_bg));
            }
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.index_list_bg));
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }

}
