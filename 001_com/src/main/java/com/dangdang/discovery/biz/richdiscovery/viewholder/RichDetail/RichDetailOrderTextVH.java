/*
 * Binds a numbered text floor: textOrder from the context model goes into the order view and
 * detailText into the subtitle view; nothing is clickable.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能概要:富媒体发现 列表商品卡片跟文字相关介绍的卡片
 *
 */
public class RichDetailOrderTextVH extends RichDetailComponentVH<RichDetailFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvTrder;
    private TextView tvSubTitle;


    public RichDetailOrderTextVH(Context context, View itemView) {
        super(context, itemView);
        tvTrder = (TextView) itemView.findViewById(R.id.tv_order);
        tvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
    }

    /**
     * The card has no clickable parts, so the listener is discarded.
     */
    @Override
    public void injectCallback(View.OnClickListener itemClickListener) {

    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {

        if (PatchProxy.proxy(new Object[]{position, richDetailFloorModel}, this, changeQuickRedirect, false, 32904, new Class[]{int.class, RichDetailFloorModel.class}, void.class).isSupported) {
            return;
        }
        // On a missing floor or context model the views keep the text from this recycled holder's
        // previous bind.
        if (richDetailFloorModel == null || richDetailFloorModel.getRichDetailContextModel() == null) {
            return;
        }

        tvSubTitle.setText(richDetailFloorModel.getRichDetailContextModel().detailText);
        tvTrder.setText(richDetailFloorModel.getRichDetailContextModel().textOrder);
    }

}
