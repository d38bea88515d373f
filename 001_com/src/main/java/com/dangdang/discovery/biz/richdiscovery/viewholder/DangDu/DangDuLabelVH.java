package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.LabelFloorModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 描述 ：文章详情标签楼层
 */

public class DangDuLabelVH extends DDCommonVH<LabelFloorModel> {
    private FlexboxLayout flexboxLayout;

    public DangDuLabelVH(Context context, View itemView) {
        super(context, itemView);
        flexboxLayout = itemView.findViewById(R.id.flexbox_layout);
    }

    @Override
    public void onBind(int position, LabelFloorModel model) {
        if (model == null) {
            return;
        }
        // Labels are replaced only when the list is non-empty, so an empty list keeps the labels
        // from the last bind. Each TextView is detached from any earlier parent first, because
        // addView rejects a view that is already attached.
        if (model.textViews != null && model.textViews.size() > 0) {
            flexboxLayout.removeAllViews();
            for (TextView txtView : model.textViews) {
                if (txtView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) txtView.getParent()).removeView(txtView);
                }
                flexboxLayout.addView(txtView);
            }
        }
    }
}
