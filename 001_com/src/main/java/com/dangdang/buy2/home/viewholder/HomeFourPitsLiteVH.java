/*
 * Binds up to two PitModule entries of a floor to a left and a right HomeCmsSectionBinder after
 * applying index-based corner and background styling. Item 0 goes to the left binder and item 1 to
 * the right one; anything that is not a PitModule is skipped.
 */
package com.dangdang.buy2.home.viewholder;

import androidx.annotation.NonNull;

import com.dangdang.buy2.home.binder.HomeCmsSectionBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitModule;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 绑定精简版本 四宫格
 */
public class HomeFourPitsLiteVH extends BaseComponentVH {
    private HomeCmsSectionBinder leftBinder;
    private HomeCmsSectionBinder rightBinder;

    protected HomeFourPitsLiteVH() {
        super(null, null);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bindComponent(@NonNull BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, changeQuickRedirect, false, 14707,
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
            BaseHomeItem item = baseFloor.getItems().get(i);
            if (i == 0) {
                if (item instanceof PitModule) {
                    leftBinder.bind((PitModule) item);
                }
            } else {
                if (item instanceof PitModule) {
                    rightBinder.bind((PitModule) item);
                }
            }

        }
    }
}
