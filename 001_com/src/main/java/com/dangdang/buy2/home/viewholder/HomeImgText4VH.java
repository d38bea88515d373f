/*
 * Binds a floor of up to four image-and-text sections, each driven by its own HomeSectionBinder
 * built from a numbered set of views (big image, small image, title, subtitle, group). The
 * constructor looks up all four view sets once. bindImgText first lets the base class bind the
 * shared floor state. It then hands the floor's items, in order, to the binders by index, and
 * ignores any items after the fourth.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.HomeSectionBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeImgText4VH extends BaseImgTextVH {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Item positions 0 to 3 map to the views suffixed 1 to 4; each binder keeps its own views for
     * the life of the holder.
     */
    private final HomeSectionBinder firstBinder;
    private final HomeSectionBinder secondBinder;
    private final HomeSectionBinder thirdBinder;
    private final HomeSectionBinder fourthBinder;

    public HomeImgText4VH(Context context, @NonNull View itemView) {
        super(context, itemView);
        firstBinder = new HomeSectionBinder(
                context,
                itemView.findViewById(R.id.bigImg1),
                itemView.findViewById(R.id.smallImg1),
                itemView.findViewById(R.id.title1),
                itemView.findViewById(R.id.subtitle1),
                itemView.findViewById(R.id.group1)
        );
        secondBinder = new HomeSectionBinder(
                context,
                itemView.findViewById(R.id.bigImg2),
                itemView.findViewById(R.id.smallImg2),
                itemView.findViewById(R.id.title2),
                itemView.findViewById(R.id.subtitle2),
                itemView.findViewById(R.id.group2)
        );
        thirdBinder = new HomeSectionBinder(
                context,
                itemView.findViewById(R.id.bigImg3),
                itemView.findViewById(R.id.smallImg3),
                itemView.findViewById(R.id.title3),
                itemView.findViewById(R.id.subtitle3),
                itemView.findViewById(R.id.group3)
        );
        fourthBinder = new HomeSectionBinder(
                context,
                itemView.findViewById(R.id.bigImg4),
                itemView.findViewById(R.id.smallImg4),
                itemView.findViewById(R.id.title4),
                itemView.findViewById(R.id.subtitle4),
                itemView.findViewById(R.id.group4)
        );

    }

    @Override
    public final void bindImgText(BaseFloor floorInfo) {
        // When a Robust patch is installed for this method and reports it handled the call, the
        // patched code replaces the body and nothing below runs; the same guard opens every
        // patchable method in these holders.
        if (PatchProxy.proxy(new Object[]{floorInfo}, this, patchRedirect, false, 14789, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindImgText(floorInfo);
        // The count is capped at four. A floor with 6 items binds positions 0 to 3, and one with 2
        // items calls only firstBinder and secondBinder. Each binder receives the whole floor
        // together with its own item.
        for (int i = 0, count = Math.min(4, ListUtils.size(floorInfo.getItems())); i < count; i++) {
            switch (i) {
                case 0:
                    firstBinder.bind(floorInfo, floorInfo.getItems().get(i));
                    break;
                case 1:
                    secondBinder.bind(floorInfo, floorInfo.getItems().get(i));
                    break;
                case 2:
                    thirdBinder.bind(floorInfo, floorInfo.getItems().get(i));
                    break;
                case 3:
                    fourthBinder.bind(floorInfo, floorInfo.getItems().get(i));
                    break;
                default:
                    break;
            }
        }
    }
}
