/*
 * View holder for an empty-comment floor. Its onBind leaves the inflated layout untouched, and
 * injectCallback just keeps the given click listener in a field.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;

public class RichDetailEmptyCommentVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private View.OnClickListener onClickListener;

    public RichDetailEmptyCommentVH(Context context, View view) {
        super(context, view);
        this.view = view;
    }

    /**
     * The layout is shown as inflated, and nothing from the model is applied.
     */
    @Override
    public void onBind(int position, RichDetailFloorModel model) {

    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }


}
