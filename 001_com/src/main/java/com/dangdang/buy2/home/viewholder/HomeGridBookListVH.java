/*
 * Shows two cards side by side in one floor, each driven by its own HomeFloorItemBinder built over
 * a title, subtitle, two images and a constraint Group. The constructor looks up both view sets
 * once; bindComponent passes the floor's first item to the left binder and its second to the
 * right, skipping any item that is not a PromoPointCard. onRecycle sets both groups INVISIBLE, so
 * a recycled row keeps its space but shows no card until it is bound again.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.HomeFloorItemBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.PromoPointCard;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 左右各一个
 */
public class HomeGridBookListVH extends BaseComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HomeFloorItemBinder leftBinder;
    private final HomeFloorItemBinder rightBinder;
    private final Group leftGroup;
    private final Group rightGroup;

    public HomeGridBookListVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        TextView tvLeftTitle = itemView.findViewById(R.id.left_title_tv);
        TextView tvLeftSubtitle = itemView.findViewById(R.id.left_subtitle_tv);
        ImageView ivLeftImage1 = itemView.findViewById(R.id.left_image1);
        ImageView ivLeftImage2 = itemView.findViewById(R.id.left_image2);
        leftGroup = itemView.findViewById(R.id.left_group);
        leftBinder = new HomeFloorItemBinder(
                context,
                tvLeftTitle,
                tvLeftSubtitle,
                ivLeftImage1,
                ivLeftImage2,
                leftGroup);


        TextView tvRightTitle = itemView.findViewById(R.id.right_title_tv);
        TextView tvRightSubtitle = itemView.findViewById(R.id.right_subtitle_tv);
        ImageView ivRightImage1 = itemView.findViewById(R.id.right_image1);
        ImageView ivRightImage2 = itemView.findViewById(R.id.right_image2);
        rightGroup = itemView.findViewById(R.id.right_group);
        rightBinder = new HomeFloorItemBinder(
                context,
                tvRightTitle,
                tvRightSubtitle,
                ivRightImage1,
                ivRightImage2,
                rightGroup);

    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 14733, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());
        // A single item binds only the left card, no items bind neither, and items past the second
        // are ignored.
        int length = Math.min(2, ListUtils.size(floor.getItems()));
        for (int i = 0; i < length; i++) {
            BaseHomeItem item = floor.getItems().get(i);
            switch (i) {
                case 0:
                    // A non-PromoPointCard item leaves that side untouched, so after onRecycle it
                    // stays INVISIBLE.
                    if (item instanceof PromoPointCard) {
                        leftBinder.bind(floor, (PromoPointCard) item);
                    }
                    break;
                case 1:
                    if (item instanceof PromoPointCard) {
                        rightBinder.bind(floor, (PromoPointCard) item);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        // The groups come from findViewById, so these checks skip a layout that lacks the group
        // ids.
        if (leftGroup != null) {
            leftGroup.setVisibility(View.INVISIBLE);
        }
        if (rightGroup != null) {
            rightGroup.setVisibility(View.INVISIBLE);
        }
    }
}
