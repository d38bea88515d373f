/*
 * Shows a plain subtitle line: onBind copies titleText into the single TextView, and no click
 * listener is attached.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextTitleFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DangDuSubTitleVH extends DDCommonVH<TextTitleFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvSubTitle;

    /**
     * The empty body leaves the passed callback unused, so this holder keeps no click handler.
     */
    @Override
    public void injectCallback(View.OnClickListener callback) {
    }

    public DangDuSubTitleVH(Context context, View itemView) {
        super(context, itemView);
        tvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
    }

    @Override
    public void onBind(int position, TextTitleFloorModel titleFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, titleFloorModel}, this, changeQuickRedirect, false, 32853, new Class[]{Integer.TYPE, TextTitleFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the text and title holders, there is no null check here, so the model must be
        // non-null.
        tvSubTitle.setText(titleFloorModel.titleText);
    }
}
