/*
 * Card holder for an invalid checkout card. After the normal bind it hides the check view and
 * shows layerLayout, painted with a translucent white rounded background.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 在NormalCheckoutCardVH的基础上、添加了无效的遮罩
 */
public class UnValidCheckoutCardVH extends NormalCheckoutCardVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UnValidCheckoutCardVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(int position, CheckoutCardModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 10037,
                new Class[]{Integer.TYPE, CheckoutCardModel.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        ViewUtils.hide(checkView);
        // The alpha byte cc is 204 of 255, about 80% opacity, and the 9dp radius is converted to
        // pixels for the current context.
        ShapeBuilder.create().setBackgroundColor(Color.parseColor("#ccffffff"))
                .setCornerRadius(DensityUtils.dpToPx(context, 9f)).applyTo(layerLayout);
        ViewUtils.show(layerLayout);
    }
}
