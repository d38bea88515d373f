/*
 * Shows up to three product cards in a row. Bind tracks the floor, hides all three cards, then
 * binds and shows one card for each of the first three child items in list order.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanProductView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ThreeProductVH extends BaseVH {
    private GuanProductView firstProductView, secondProductView, thirdProductView;

    public static ChangeQuickRedirect changeQuickRedirect;
    public ThreeProductVH(View itemView) {
        super(itemView);
        firstProductView = itemView.findViewById(R.id.product_view1);
        secondProductView = itemView.findViewById(R.id.product_view2);
        thirdProductView = itemView.findViewById(R.id.product_view3);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, changeQuickRedirect, false, 13576, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }

        trackFloor(context, guanInfo.floorIdentification);

        // All cards are hidden first, so a shorter list on rebind does not leave earlier cards
        // showing. INVISIBLE keeps each empty card's space in the layout.
        firstProductView.setVisibility(View.INVISIBLE);
        secondProductView.setVisibility(View.INVISIBLE);
        thirdProductView.setVisibility(View.INVISIBLE);

        List<GuanInfo> productList = guanInfo.items;
        if (productList != null && productList.size() > 0 ) {
            int itemSize = productList.size();
            // Items after index 2 fall to the default case and are not shown. A null or empty list
            // leaves all three cards hidden.
            for (int i = 0; i < itemSize; i++) {
                switch (i) {
                    case 0:
                        firstProductView.bind(productList.get(i));
                        firstProductView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        secondProductView.bind(productList.get(i));
                        secondProductView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        thirdProductView.bind(productList.get(i));
                        thirdProductView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void recycle() {

    }
}
