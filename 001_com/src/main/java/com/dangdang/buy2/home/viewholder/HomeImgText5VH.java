/*
 * Binds a floor of up to three image-and-text cells, each an ImageTextLayout stored in a
 * SparseArray under keys 0 to 2. The constructor also fixes the row height to the card width
 * scaled by 340/750. bindImgText gives each of the first three items, with its floor, to the
 * layout at the same index. onRecycle resets every stored layout.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.view.ImageTextLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeImgText5VH extends BaseImgTextVH {
    public static ChangeQuickRedirect patchRedirect;
    private final SparseArray<ImageTextLayout> imageTextLayouts = new SparseArray<>();

    public HomeImgText5VH(Context context, @NonNull View itemView) {
        super(context, itemView);
        imageTextLayouts.put(0, itemView.findViewById(R.id.view0));
        imageTextLayouts.put(1, itemView.findViewById(R.id.view1));
        imageTextLayouts.put(2, itemView.findViewById(R.id.view2));

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a card width of 750 px gives a
        // height of 340 px, and 375 px gives 170.
        params.height = 340 * CardStyle.getCardWidth(context) / 750;
        itemView.setLayoutParams(params);
    }


    @Override
    public final void bindImgText(BaseFloor floorInfo) {
        if (PatchProxy.proxy(new Object[]{floorInfo}, this, patchRedirect, false, 14790, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindImgText(floorInfo);
        for (int i = 0, count = Math.min(3, ListUtils.size(floorInfo.getItems())); i < count; i++) {
            // Each layout receives the floor through setInfo, then the item at its own index
            // through bindItem.
            imageTextLayouts.get(i).setInfo(floorInfo);
            imageTextLayouts.get(i).bindItem(floorInfo.getItems().get(i));
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        // The keys run 0..2 with no gaps, so index i is also key i and get(i) returns every stored
        // layout in turn.
        for (int i = 0, count = imageTextLayouts.size(); i < count; i++) {
            imageTextLayouts.get(i).reset();
        }
    }
}
