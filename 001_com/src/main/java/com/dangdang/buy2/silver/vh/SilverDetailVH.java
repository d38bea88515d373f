/*
 * Shows one entry of a detail list as a description, a date and a value, and marks the value by
 * the entry's type. The layout comes from layoutId, and onBind fills the cached views for each
 * position.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.SilverBellDetails;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverDetailVH extends DDLayoutVH {
    private View itemView;

    private TextView titleView;
    private TextView dateView;
    private TextView valueView;
    private View lineView;

    public static ChangeQuickRedirect changeRedirect;

    public SilverDetailVH(Context context, View itemView) {
        super(context, itemView);
        this.itemView = itemView;

        titleView = itemView.findViewById(R.id.tv_detail_title);
        dateView = itemView.findViewById(R.id.tv_detail_date);
        valueView = itemView.findViewById(R.id.tv_detail_value);
        lineView = itemView.findViewById(R.id.v_detail_line);
    }

    @Override
    public final int layoutId() {
        return R.layout.silver_detail_item;
    }

    @Override
    public void onBind(int position, Object obj) {
        final SilverBellDetails.DetailItem detailItem = (SilverBellDetails.DetailItem) obj;
        // If the patch proxy reports the call as supported, the bind is left to it, and nothing
        // below runs.
        if (PatchProxy.proxy(new Object[]{new Integer(position), detailItem}, this, changeRedirect, false, 20191, new Class[]{int.class, SilverBellDetails.DetailItem.class}, Void.TYPE).isSupported) {
            return;
        }

        titleView.setText(detailItem.description);
        dateView.setText(detailItem.date);
        // Type 0 gets a "+" prefix and a red color; any other type keeps the value exactly as
        // given and uses a dark gray. For example, a type 0 value of 10 shows as "+10".
        if (detailItem.type == 0) {
            valueView.setText("+" + detailItem.value);
        } else {
            valueView.setText(detailItem.value);
        }

        if (detailItem.type == 0) {
            valueView.setTextColor(Color.parseColor("#FF4646"));
        } else {
            valueView.setTextColor(Color.parseColor("#363636"));
        }
        // The separator line is hidden only for the first row, so a line appears above every row
        // after it.
        ViewUtils.setVisibility(lineView, position == 0 ? View.GONE : View.VISIBLE);
    }
}
