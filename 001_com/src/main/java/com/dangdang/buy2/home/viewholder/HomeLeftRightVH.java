/*
 * Binds a floor split into a left and a right LeftRightView, with the row height set to the card
 * width times 119/350. bindComponent restyles the row from the floor index, releases any running
 * loop in both views and hides them. It then binds and shows one view per item, for at most two
 * items. As an AttachListener it forwards attach to the views' onResume and detach to their
 * onPause, and recycling releases the loops again.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.view.LeftRightView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeLeftRightVH extends BaseComponentVH implements AttachListener {
    public static ChangeQuickRedirect patchRedirect;
    private final LeftRightView leftView;
    private final LeftRightView rightView;

    public HomeLeftRightVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        leftView = itemView.findViewById(R.id.left_layout);
        rightView = itemView.findViewById(R.id.right_layout);

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // A card width of 700 px gives a 238 px high row; 350 px gives 119 px.
        params.height = 119 * CardStyle.getCardWidth(context) / 350;
        itemView.setLayoutParams(params);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14798, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());
        // Loops from the previous bind are released before new data arrives. Both halves start
        // INVISIBLE rather than GONE, so a floor with one item shows only the left view while the
        // right half keeps its space.
        leftView.releaseLoop();
        rightView.releaseLoop();
        leftView.setVisibility(View.INVISIBLE);
        rightView.setVisibility(View.INVISIBLE);
        leftView.setListener(floor);
        rightView.setListener(floor);
        // Index 0 goes to the left view and index 1 to the right; further items are ignored.
        for (int i = 0, count = Math.min(2, ListUtils.size(floor.getItems())); i < count; i++) {
            switch (i) {
                case 0:
                    leftView.bindData(floor.getItems().get(i));
                    leftView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    rightView.bindData(floor.getItems().get(i));
                    rightView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (leftView != null) {
            leftView.releaseLoop();
        }
        if (rightView != null) {
            rightView.releaseLoop();
        }
    }

    /**
     * Detaching pauses both views; the null checks skip either view if its id was not found in the
     * layout.
     */
    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (leftView != null) {
            leftView.onPause();
        }
        if (rightView != null) {
            rightView.onPause();
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (leftView != null) {
            leftView.onResume();
        }
        if (rightView != null) {
            rightView.onResume();
        }
    }
}
