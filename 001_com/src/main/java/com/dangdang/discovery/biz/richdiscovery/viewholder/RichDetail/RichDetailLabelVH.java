/*
 * Shows a floor's labels by moving the TextViews that the context model already holds into a
 * FlexboxLayout, which wraps them across lines. The views are built outside this class, and onBind
 * only moves them into the layout. Click callbacks are ignored.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签
 */
public class RichDetailLabelVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private FlexboxLayout flexboxLayout;
    private RichDetailContextModel richDetailContextModel;

    public RichDetailLabelVH(Context context, View view) {
        super(context, view);
        this.view = view;
        flexboxLayout = (FlexboxLayout) this.view.findViewById(R.id.flexbox_layout);
    }


    @Override
    public void onBind(int position, RichDetailFloorModel model) {
        // When the Robust redirect handles the call, the whole bind is skipped.
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32889, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        if (model == null) {
            return;
        }
        richDetailContextModel = model.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }
        if (richDetailContextModel.textViews != null && richDetailContextModel.textViews.size() > 0) {
            // Old labels are cleared only when the new list is non-empty. A null or empty list
            // keeps whatever the holder showed before.
            flexboxLayout.removeAllViews();
            for (TextView textView : richDetailContextModel.textViews) {
                // The model supplies ready-made TextViews. Each is detached from any earlier parent
                // first, because addView throws if a view already has a parent.
                if (textView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) textView.getParent()).removeView(textView);
                }
                // Adding the views in list order keeps the labels in the model's order.
                flexboxLayout.addView(textView);
            }
        }
    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {

    }


}
