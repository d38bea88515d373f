/*
 * Shows a single promotion: the item view itself is a MagicPromoWidget, and each bind passes it
 * the ProductPromo, a fixed tag and the listener given through setClickListener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.widget.MagicPromoWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PromoInfoVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect patchRedirect;

    private MagicPromoWidget promoWidget;
    //点击回调
    private View.OnClickListener clickListener;

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PromoInfoVH(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a MagicPromoWidget, or this cast throws ClassCastException.
        promoWidget = (MagicPromoWidget) itemView;
    }

    @Override
    public final void bind(int position, Object itemModel) {
        final MagicModel magicModel = (MagicModel) itemModel;
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, patchRedirect, false, 19452, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final ProductPromo productPromo = (ProductPromo) magicModel;
        promoWidget.bindPromo(productPromo);
        // The fixed value "floor=促销语" is stored under the magic_product_assist_log_tag key on
        // every bind.
        promoWidget.setTag(R.id.magic_product_assist_log_tag, "floor=促销语");
        // The listener is read at bind time, so setClickListener has to be called before bind.
        promoWidget.setClickListener(clickListener);
    }
}
