/*
 * Shows a two-card floor in which each half has a big image, a small image, a title and a
 * description, all filled by a HomeCardBinder. It extends BaseComponentVH directly, so binding
 * does no shared image-text setup. Each binder gets only its item, not the floor, and the class
 * adds no recycle step.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.HomeCardBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 双列图文卡片
 */
public class HomeImgText2LowVH extends BaseComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final HomeCardBinder leftBinder;
    private final HomeCardBinder rightBinder;

    public HomeImgText2LowVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        ImageView leftBigIv = itemView.findViewById(R.id.left_big_iv);
        ImageView leftSmallIv = itemView.findViewById(R.id.left_small_iv);
        TextView leftTitleTv = itemView.findViewById(R.id.left_title_tv);
        TextView leftDesTv = itemView.findViewById(
                R.id.left_desc_tv);
        // The binder keeps these left-hand views for the life of the holder; each bind only
        // supplies new item data.
        leftBinder = new HomeCardBinder(context, leftBigIv, leftSmallIv, leftTitleTv, leftDesTv);

        ImageView rightBigIv = itemView.findViewById(R.id.right_big_iv);
        ImageView rightSmallIv = itemView.findViewById(R.id.right_small_iv);
        TextView rightTitleTv = itemView.findViewById(R.id.right_title_tv);
        TextView rightDesTv = itemView.findViewById(R.id.right_desc_tv);
        rightBinder = new HomeCardBinder(context, rightBigIv, rightSmallIv, rightTitleTv,
                rightDesTv);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14786, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds index 0 to the left binder and index 1 to the right; any further items are
        // ignored. With a single item, the right binder is not called and its views keep their
        // earlier state.
        int size = Math.min(2, ListUtils.size(model.getItems()));
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    leftBinder.bind(model.getItems().get(i));
                    break;
                case 1:
                    rightBinder.bind(model.getItems().get(i));
                    break;
            }
        }
    }
}
