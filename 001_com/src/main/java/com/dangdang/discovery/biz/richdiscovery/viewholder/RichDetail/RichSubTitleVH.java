/*
 * Binds a small sub-title floor of a rich detail page by copying the context model's titleText
 * into one TextView.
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
 * RichSubTitleVH，小标题
 */
public class RichSubTitleVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvSubTitle;

    public RichSubTitleVH(Context mContext, View mRootView) {
        super(mContext, mRootView);
        tvSubTitle = mRootView.findViewById(R.id.tv_sub_title);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel model) {
        // A Robust patch that handles the call replaces this body.
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32925, new Class[]{Integer.TYPE, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null model or context model, the TextView keeps the text it last had.
        if (model == null || model.getRichDetailContextModel() == null) {
            return;
        }
        tvSubTitle.setText(model.getRichDetailContextModel().titleText);
    }

    /**
     * This floor handles no clicks, so the injected listener is dropped.
     */
    @Override
    public void injectCallback(View.OnClickListener listener) {

    }
}
