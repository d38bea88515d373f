/*
 * Builds a vertical list of promotion widgets from a ProductPromoFloor, rebuilding the container's
 * children on every bind. Entries with promoViewType "0" become a MagicPromoWidget. Entries with
 * "1" and a non-empty promoList become a MagicMorePromoWidget. Null entries and other types are
 * skipped, and every added widget gets the listener set through setClickListener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.model.ProductPromoFloor;
import com.dangdang.buy2.magicproduct.widget.MagicMorePromoWidget;
import com.dangdang.buy2.magicproduct.widget.MagicPromoWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PromoListVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;

    private LinearLayout container;
    private LinearLayout.LayoutParams itemParams;

    private View.OnClickListener clickListener;

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PromoListVH(Context context, View itemView) {
        super(context, itemView);
        container = (LinearLayout) itemView;
        // One params object, full width and wrap height, is applied to the container and to every
        // child added in bind.
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(itemParams);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int position, Object itemModel) {
        final MagicModel magicModel = (MagicModel) itemModel;
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, patchRedirect, false, 19453, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final ProductPromoFloor promoFloor = (ProductPromoFloor) magicModel;
        // A null floor, or a null or empty list, hides the whole item. The early return leaves the
        // old children in place, but hidden.
        if (promoFloor == null || promoFloor.promoFloors == null || promoFloor.promoFloors.size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // Cleared first because the holder is reused; without this, children from earlier binds
        // would pile up. New widgets are created on each bind rather than reused.
        container.removeAllViews();
        for (ProductPromo productPromo : promoFloor.promoFloors) {
            if (productPromo == null) {
                continue;
            }
            switch (productPromo.promoViewType) {
                case "0":
                    MagicPromoWidget promoWidget = new MagicPromoWidget(context);
                    promoWidget.bindPromo(productPromo);
                    promoWidget.setClickListener(clickListener);
                    container.addView(promoWidget, itemParams);
                    break;
                case "1":
                    // A "1" entry whose promoList is null or empty adds nothing to the list.
                    if (productPromo.promoList != null && !productPromo.promoList.isEmpty()) {
                        MagicMorePromoWidget morePromoWidget = new MagicMorePromoWidget(context);
                        morePromoWidget.setPromo(productPromo);
                        morePromoWidget.setClickListener(clickListener);
                        container.addView(morePromoWidget, itemParams);
                    }
                    break;
            }
        }
    }
}
