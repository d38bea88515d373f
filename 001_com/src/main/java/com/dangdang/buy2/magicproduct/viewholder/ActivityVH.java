/*
 * Builds a vertical stack of activity rows inside the holder's root LinearLayout, one
 * MagicActivityWidget per non-null activity model of the floor. The listener from setClickListener
 * is copied into each widget as bind creates it, so it must be set before bind.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductActivityFloor;
import com.dangdang.buy2.magicproduct.widget.MagicActivityWidget;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private LinearLayout container;
    private View.OnClickListener clickListener;
    private LinearLayout.LayoutParams layoutParams;

    public ActivityVH(Context context, View rootView) {
        super(context, rootView);
        container = (LinearLayout) rootView;
        // This one params object, full width and wrap-content height, is shared by the container
        // and every child widget added in bind.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        container.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void bind(int position, Object model) {
        // When an installed Robust patch reports this call as supported, the patch has handled it
        // and the body is skipped.
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 19250, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductActivityFloor floor = (ProductActivityFloor) model;
        // A null floor or an empty list hides the whole item and returns, leaving old rows in
        // place but hidden.
        if (floor == null || floor.activityModels == null || floor.activityModels.size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Clearing first keeps a recycled holder from stacking new rows under the last floor's
        // rows.
        container.removeAllViews();
        itemView.setVisibility(View.VISIBLE);
        MagicActivityWidget activityWidget;

        for (Product.ActivityModel activityModel : floor.activityModels) {
            // Null entries are skipped, so three models with one null give two rows.
            if (activityModel != null) {
                activityWidget = new MagicActivityWidget(context);
                activityWidget.setClickListener(clickListener);
                activityWidget.setActivityModel(activityModel);
                container.addView(activityWidget, layoutParams);
            }
        }
    }
}
