/*
 * Fills two side-by-side containers from the first two items of a floor. bindComponent styles the
 * floor, then passes item 0 to the left container and item 1 to the right; any further items are
 * ignored. For each BannerFloor item, bindElement clears the container and then takes one of two
 * paths. Style 1 builds a BannerBinder and adds its view. Style 2 inflates a layout with two
 * HomeGoodsItemView slots bound to the first two pit items.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.BannerBinder;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.pit.BannerFloor;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.view.HomeGoodsItemView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 轮播楼层
 */
public class HomeCarouselGoodsVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;

    private final FrameLayout leftContainer;
    private final FrameLayout rightContainer;

    /**
     * Binder for the left container, replaced by a new instance on every style-1 bind at position
     * 0. rightBinder does the same for position 1.
     */
    private BannerBinder leftBinder;
    private BannerBinder rightBinder;

    public HomeCarouselGoodsVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        leftContainer = itemView.findViewById(R.id.fl_container_left);
        rightContainer = itemView.findViewById(R.id.fl_container_right);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14656,
                              new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());

        // Capping the count at 2 limits the loop: five items bind both containers, one item binds
        // only the left, and an empty list binds neither. A container with no item this time keeps
        // whatever it showed before.
        final int size = Math.min(2, ListUtils.size(floor.getItems()));
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                bindElement(floor.getItems().get(i), leftContainer, i);
            } else if (i == 1) {
                bindElement(floor.getItems().get(i), rightContainer, i);
            }
        }
    }

    private void bindElement(BaseHomeItem baseItem, ViewGroup containerVG, int position) {
        if (PatchProxy.proxy(new Object[]{baseItem, containerVG, position}, this, patchRedirect, false,
                              14657, new Class[]{BaseHomeItem.class, ViewGroup.class, Integer.TYPE},
                              Void.TYPE).isSupported) {
            return;
        }
        // Items that are not a BannerFloor are skipped before the clear, so the container keeps
        // its earlier views.
        if (baseItem instanceof BannerFloor) {
            // Old views are removed first, so repeated binds of a reused holder do not stack
            // banners or inflated layouts.
            if (containerVG.getChildCount() > 0) {
                containerVG.removeAllViews();
            }

            BannerFloor bannerFloor = (BannerFloor) baseItem;
            // A style other than 1 or 2 leaves the container empty after the clear above.
            if (bannerFloor.style == 1) {

                //轮播
                if (position == 0) {
                    leftBinder = new BannerBinder(getContext2(), bannerFloor);
                    // The binder's view is added only when it is non-null. If it is null, the
                    // container stays empty.
                    if (leftBinder.getView2() != null) {
                        containerVG.addView(leftBinder.getView2());
                    }
                } else if (position == 1) {
                    rightBinder = new BannerBinder(getContext2(), bannerFloor);
                    if (rightBinder.getView2() != null) {
                        containerVG.addView(rightBinder.getView2());
                    }
                }

            } else if (bannerFloor.style == 2) {

                //并排
                View rootView = LayoutInflater.from(getContext2())
                                              .inflate(R.layout.home_goods_item_vh_layout, containerVG, true);
                // Because inflate was called with attachToRoot true, the layout is already added
                // to containerVG and the returned view is containerVG itself, so these lookups
                // search the container.
                HomeGoodsItemView leftGoodsItem = rootView.findViewById(R.id.left_small_view);
                HomeGoodsItemView rightGoodsItem = rootView.findViewById(R.id.right_small_view);

                // Each slot is bound only when its pit item exists. With one pit item, the right
                // view keeps its freshly inflated defaults.
                if (ListUtils.size(bannerFloor.pitItems) > 0) {
                    leftGoodsItem.bindData(bannerFloor.pitItems.get(0));
                }
                if (ListUtils.size(bannerFloor.pitItems) > 1) {
                    rightGoodsItem.bindData(bannerFloor.pitItems.get(1));
                }
            }
        }
    }

}
