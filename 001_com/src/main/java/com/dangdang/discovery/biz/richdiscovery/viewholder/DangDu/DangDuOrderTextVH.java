/*
 * Renders a numbered text floor: the order label goes in one TextView and the text in the other.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextOrderFloorModel;

/**
 * 描述 ：文章详情序号文字楼层
 */

public class DangDuOrderTextVH extends DDCommonVH<TextOrderFloorModel> {
    private TextView tvSubTitle, tvTrder;

    public DangDuOrderTextVH(Context context, View itemView) {
        super(context, itemView);
        tvTrder = itemView.findViewById(R.id.tv_order);
        tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
    }

    @Override
    public void onBind(int position, TextOrderFloorModel model) {
        // Both fields are set on every bind, so a recycled holder never keeps the previous floor's
        // text.
        tvSubTitle.setText(model.detailText);
        tvTrder.setText(model.textOrder);
    }
}
