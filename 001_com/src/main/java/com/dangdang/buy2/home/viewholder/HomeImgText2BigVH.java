/*
 * Shows a two-card image-text floor with two ImageText6View halves; its height is fixed once, in
 * the constructor. Binding runs the base image-text bind, passes the floor to both halves through
 * setExtraInfo, and binds the first two items left then right. Recycling resets both halves.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.view.ImageText6View;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 双列图文卡片
 */
public class HomeImgText2BigVH extends BaseImgTextVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageText6View leftView;
    private final ImageText6View rightView;

    public HomeImgText2BigVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        leftView = (ImageText6View) itemView.findViewById(R.id.left_view);
        rightView = (ImageText6View) itemView.findViewById(R.id.right_view);

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Same 119:351 ratio to card width; a 702px card gives 702 * 119 / 351 = 238px.
        params.height = CardStyle.getCardWidth(context) * 119 / 351;
        itemView.setLayoutParams(params);
    }

    @Override
    public final void bindImgText(BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14784, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindImgText(model);
        leftView.setExtraInfo(model);
        rightView.setExtraInfo(model);
        // Items past the second are ignored. A single item leaves the right view with the floor's
        // extra info but no item.
        int size = Math.min(2,ListUtils.size(model.getItems()));
        for (int index = 0; index < size; index++) {
            if (index == 0) {
                leftView.bindItem(model.getItems().get(index));
            } else {
                rightView.bindItem(model.getItems().get(index));
            }
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (leftView != null)
            leftView.reset();
        if (rightView != null)
            rightView.reset();
    }
}
