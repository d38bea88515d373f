/*
 * Footer floor view holder that only wraps the inflated view. Both onBind and injectCallback do
 * nothing, so the footer appears exactly as its layout defines it.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 尾部
 */
public class RichDetailFootVH  extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichDetailFootVH(Context context, View view) {
        super(context, view);
    }

    /**
     * Position and model are ignored.
     */
    @Override
    public void onBind(int position, RichDetailFloorModel model) {

    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {

    }


}
