/*
 * Promo price row with a countdown. createExtraView hands PriceBasePromoVH a MagicTimeWidget kept
 * in ViewCache under "product-count-down" plus the context, the same key PriceGroupVH uses.
 * bindExtra sets the tag container's right margin depending on whether the floor has a countdown
 * time, and passes countDownTag to the widget.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.widget.timer.MagicTimeWidget;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 营销楼层(带倒计时的Promo楼层)
 */
public class PricePromoVH extends PriceBasePromoVH implements ClickListenerBinder {

    public static ChangeQuickRedirect patchRedirect;
    private MagicTimeWidget countDownWidget;

    public PricePromoVH(Context context, View itemView) {
        super(context, itemView);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final View createExtraView() {
        View countDownView;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19451, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        countDownView = ViewCache.getInstance().get("product-count-down" + context);
        // The same key may hold PriceGroupVH's MagicTimeNormalWidget. In that case this holder's
        // earlier widget is kept, or a new one is created and replaces the cache entry.
        if (countDownView instanceof MagicTimeWidget) {
            this.countDownWidget = (MagicTimeWidget) countDownView;
        }
        if (countDownWidget == null) {
            countDownWidget = new MagicTimeWidget(context);
            ViewCache.getInstance().put("product-count-down" + context, countDownWidget);
        }
        // The widget is detached from any previous parent so the caller can add it without an
        // IllegalStateException.
        ViewUtils.removeFromParent(countDownWidget);
        return countDownWidget;
    }

    @Override
    public final void bindExtra(int position, MagicModel magicModel) {
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, patchRedirect, false, 19450, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final ProductPriceFloor floor = ((ProductPriceFloor) magicModel);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagContainer.getLayoutParams();
        // With a countdown time, the margin is extraWidth plus 20 px (e.g. 120 becomes 140) and
        // the widget shows countDownTag. Without one, it is a flat 20 px.
        if (!TextUtils.isEmpty(floor.countDownTime)) {
            lp.rightMargin = extraWidth + 20;
            // The widget is only assigned in createExtraView, so this check covers a bind that
            // comes before that call.
            if (countDownWidget != null) {
                this.countDownWidget.setMainText(floor.countDownTag);
            }
        } else {
            lp.rightMargin = 20;
        }
    }

}
