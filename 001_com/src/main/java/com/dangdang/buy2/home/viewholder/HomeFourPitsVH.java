/*
 * Shows a floor as two side-by-side containers, each filled from one PitModule. bindComponent
 * applies index-based corner and background styling, then passes item 0 to the left container and
 * item 1 to the right. renderItem clears the container and builds new child views every time: a
 * single big view for style 1, or an inflated pair of small item views for style 2.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitModule;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.view.HomeFourPitsBigView;
import com.dangdang.buy2.home.view.HomeFourPitsSmallItemView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 队形样式为4个的组件
 */
public class HomeFourPitsVH extends BaseComponentVH {
    private final FrameLayout leftContainer;
    private final FrameLayout rightContainer;

    public HomeFourPitsVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        leftContainer = itemView.findViewById(R.id.fl_container_left);
        rightContainer = itemView.findViewById(R.id.fl_container_right);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bindComponent(@NonNull BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, changeQuickRedirect, false, 14708,
                new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // 设置圆角
        applyCornerStyle(baseFloor.getIndex());

        // 设置背景样式
        setBackgroundStyle(baseFloor.getIndex());

        // 最多绑定两个坑位
        int loopCount = Math.min(2, ListUtils.size(baseFloor.getItems()));
        for (int i = 0; i < loopCount; i++) {
            if (i == 0) {
                // Only the first two items are rendered; when the floor has a single item, the
                // right container keeps whatever it held before.
                renderItem(baseFloor.getItems().get(i), leftContainer);
            } else {
                renderItem(baseFloor.getItems().get(i), rightContainer);
            }
        }
    }

    private void renderItem(BaseHomeItem baseHomeItem, final ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{baseHomeItem, parent}, this, changeQuickRedirect, false, 14709,
                new Class[]{BaseHomeItem.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-PitModule item leaves the container untouched, with no clearing.
        if (baseHomeItem instanceof PitModule) {
            //清除状态
            if (parent.getChildCount() > 0) {
                // Views are rebuilt on each bind, so old children are removed first; otherwise a
                // second bind would stack a new layout on top of the old one.
                parent.removeAllViews();
            }

            PitModule pitModule = (PitModule) baseHomeItem;

            //大图
            if (pitModule.style == 1) {
                HomeFourPitsBigView bigView = new HomeFourPitsBigView(getContext2());
                parent.addView(bigView);
                bigView.bind(pitModule);
                // Returning here keeps the style 2 branch from running; a style other than 1 or 2
                // leaves the container empty after the clear.
                return;
            }

            //小图
            if (pitModule.style == 2) {
                // Inflating with attachToRoot true adds the layout straight to the cleared parent,
                // so the findViewById calls below can only find the two views that were just
                // inflated.
                LayoutInflater.from(getContext2()).inflate(R.layout.home_four_pits_small_layout, parent, true);
                HomeFourPitsSmallItemView leftSmallView = (HomeFourPitsSmallItemView) parent.findViewById(R.id.left_small_view);
                HomeFourPitsSmallItemView rightSmallView = (HomeFourPitsSmallItemView) parent.findViewById(R.id.right_small_view);
                // Each small view is bound only if its index exists; with one pit item the right
                // small view stays unbound.
                if (ListUtils.size(pitModule.pitItems) > 0) {
                    leftSmallView.bind(pitModule.pitItems.get(0));
                }
                if (ListUtils.size(pitModule.pitItems) > 1) {
                    rightSmallView.bind(pitModule.pitItems.get(1));
                }
            }
        }

    }
}
